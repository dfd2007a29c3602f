// Stand-in for kotlin.jvm.internal.Ref.FloatRef under the obfuscated name yr3 (its value is a).
package unnamed;

public final class yr3 {
    public float a;
}

// Stand-in for kotlin.jvm.internal.Ref.LongRef under the obfuscated name as3 (its value is a).
package unnamed;

public final class as3 {
    public long a;
}

// Stand-in for kotlin.jvm.internal.Intrinsics under the obfuscated name e12.
package unnamed;

public final class e12 extends ObjectsUtil {
}

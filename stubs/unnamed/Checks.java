// Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name Checks (areEqual).
package unnamed;

public final class Checks {
    private Checks() {
    }

    /** As Arrangement.spacedBy's alignment lambda (kind 6): a value the plain renderer only keeps. */
    Checks(byte kind) {
    }

    /** rememberComposableLambda under this name (AsyncImageLayer). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return Lambdas.rememberLambda(key, block, composer);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** media3's Assertions.checkState. */
    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    /** media3's Assertions.checkArgument. */
    public static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    /** kotlin's require failure. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

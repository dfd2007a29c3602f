// Stand-in for dagger.internal.Preconditions under the renamed name ErrorUtils (nullProvided =
// checkNotNullFromProvides' failure).
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void nullProvided(String message) {
        throw new NullPointerException(message);
    }
}

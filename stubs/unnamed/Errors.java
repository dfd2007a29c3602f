// Stand-in for the throwing helpers of the Kotlin standard library (error, check) under the renamed
// name Errors. Each one throws.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** check(false) with its message: throws IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

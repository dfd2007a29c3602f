// Stand-in for kotlin.ResultKt under the renamed name Results.
package unnamed;

public final class Results {
    private Results() {
    }

    /** Rethrows the failure that a resumed result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

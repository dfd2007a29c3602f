// Stand-in for kotlin.ResultKt under the renamed name ResultKt.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    /** Rethrows the failure that a resumed result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

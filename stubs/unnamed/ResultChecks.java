// Stand-in for kotlin.ResultKt under the renamed name ResultChecks.
package unnamed;

public final class ResultChecks {
    private ResultChecks() {
    }

    /** Rethrows the failure that a resumed result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

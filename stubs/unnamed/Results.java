// Stand-in for kotlin.ResultKt under the renamed name Results, and for kotlin.Result boxed (value is
// the raw value or failure it carries).
package unnamed;

public final class Results {
    public final Object value;

    private Results() {
        this.value = null;
    }

    public Results(Object value) {
        this.value = value;
    }

    /** Rethrows the failure that a resumed result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The failure a result carries (a Failure), or null for a plain value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}

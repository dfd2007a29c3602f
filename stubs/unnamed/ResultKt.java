// Stand-in for kotlin.ResultKt under the renamed name ResultKt.
package unnamed;

public final class ResultKt {
    private ResultKt() {
    }

    /** Rethrows the failure that a resumed result carries; a plain value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The raw form of a failed result, as a continuation receives it. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Compose's Layout(modifier, content) under this name (AsyncImageLayer; kept, not run). */
    public static void Content(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
        throw new UnsupportedOperationException("a text field's core is not in the plain renderer");
    }
}

// Stand-in for coroutine statics under the renamed name CoroutineBuilders2: intercepted
// (kotlin.coroutines.intrinsics), and CoroutineContext.plus as the library writes it.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineBuilders2 {
    private CoroutineBuilders2() {
    }

    /** The continuation wrapped by its context's dispatcher, so it resumes there. */
    public static kotlin.coroutines.Continuation<Object> intercepted(kotlin.coroutines.Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** element + context, the default plus of CoroutineContext.Element. */
    public static CoroutineContextHolder combine(CoroutineElement element, CoroutineContextHolder context) {
        return CoroutineContextAdapter.of(CoroutineContext.DefaultImpls.plus(element, context));
    }

    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }
}

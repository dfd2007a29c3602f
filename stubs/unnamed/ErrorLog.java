// Stand-in for kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException under the
// renamed name ErrorLog.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ErrorLog {
    private ErrorLog() {
    }

    /** Hands an uncaught coroutine failure to the context's handler, or the thread's. */
    public static void log(CoroutineContext context, Throwable error) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
    }
}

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

    /** The scroll-range composable that ScrollRangeCallback restarts; its body is not in the tree. */
    public static void renderScrollRange(ScrollState2 state, boolean enabled, ValueProvider onChange, ValueProvider onEnd, boolean reversed, ValueProvider position, ValueProvider maxPosition, Composer composer, int changed) {
        throw new UnsupportedOperationException("renderScrollRange: the tree doesn't hold its body");
    }

    /** kotlin's require failure (the offset mapping's range checks). */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Guava's Preconditions.checkState (the copied multimap views). */
    public static void checkState(String message, boolean expression) {
        com.google.common.base.Preconditions.checkState(expression, message);
    }

    /** media3's Assertions.checkState (the copied cache writer's checks). */
    public static void check(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }
}

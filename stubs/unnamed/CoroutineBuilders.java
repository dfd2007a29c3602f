// Stand-in for kotlinx.coroutines.BuildersKt.launch and async (launchJob; both with the $default
// argument mask) under the renamed name CoroutineBuilders, and for the EMPTY_ACTIVE job state of JobSupport. launch builds
// the first commit's StandaloneCoroutine, ErrorLoggingHandler, as the library's launch does.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineBuilders {
    /** withContext as DataStoreLoadTask's state machine calls it, with itself as the continuation. */
    public static Object withContext(kotlin.coroutines.CoroutineContext context, Object block, Object continuation) {
        return Builders.withContext(context, block, (kotlin.coroutines.Continuation) continuation);
    }

    public static final EmptyState EMPTY = new EmptyState(true);

    private CoroutineBuilders() {
    }

    /**
     * scope.launch(context, start, block); mask bit 1 takes the default context, bit 2 the default
     * start. The block runs as a child of the scope's job, on the context's dispatcher. A lazy
     * start is not offered: no caller asks for one. The blocks' invoke casts its continuation to
     * the renamed Continuation types, so the library's continuation reaches it through
     * ContinuationAdapter.
     */
    public static ErrorLoggingHandler launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        ErrorLoggingHandler coroutine = new ErrorLoggingHandler(CoroutineContextAdapter.of(CoroutineContextKt.newCoroutineContext(scope, context)), true);
        Function2 body = (receiver, continuation) -> block.invoke(receiver, ContinuationAdapter.asContinuation((kotlin.coroutines.Continuation) continuation));
        coroutine.start(start, coroutine, body);
        return coroutine;
    }

    /** launch under the name of its Kotlin-generated default-argument form. */
    public static ErrorLoggingHandler launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** scope.async(context, start, block); the mask as for launch. */
    public static kotlinx.coroutines.Deferred launchJob(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        Function2 body = (receiver, continuation) -> block.invoke(receiver, ContinuationAdapter.asContinuation((kotlin.coroutines.Continuation) continuation));
        return kotlinx.coroutines.BuildersKt.async(scope, context, CoroutineStart.DEFAULT, body);
    }

    /** Also the styled text's resolve under the same renamed name (MultiplexFunction kind 7). */
    public static Object format(Object input, android.content.res.Resources resources) {
        throw new UnsupportedOperationException("format: the tree does not hold its body");
    }

    /** Icons.Rounded.ChevronRight's cached image, built on first use. */
    public static VectorImage chevronRight;
    /** A divider's shape (RectangleShape). */
    public static final ShapeSpec shape = Builders.Rectangle;
}

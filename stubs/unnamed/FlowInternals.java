// Stand-in helper: kotlinx-coroutines' internal threadContextElements and withContextUndispatched
// (kotlinx.coroutines.internal.ThreadContextKt, kotlinx.coroutines.flow.internal.ChannelFlowKt),
// which Kotlin outside the library may not call; ThreadContexts.kt hands on to them through this.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FlowInternals {
    private FlowInternals() {
    }

    public static Object threadContextElements(CoroutineContext context) {
        return kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(context);
    }

    public static <T, V> Object withContextUndispatched(CoroutineContext context, V value, Object countOrElement,
            Function2<? super V, ? super Continuation<? super T>, ?> block, Continuation<? super T> continuation) {
        return kotlinx.coroutines.flow.internal.ChannelFlowKt.withContextUndispatched(context, value, countOrElement,
                block, continuation);
    }
}

// Stand-in for the suspend lambdas merged under the renamed name ScopedBlock, as far as the library
// code calls them. Kind 9: ChannelFlow.collect's coroutineScope body, which produces the flow's
// values in that scope and emits them all to the collector.
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

public final class ScopedBlock implements Function2 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ScopedBlock(Object first, Object second, kotlin.coroutines.Continuation completion, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** ReportCoroutine's kinds 0 and 8 (their bodies are not in the tree): the captured values. */
    public ScopedBlock(Object first, Object second, Object third, Object fourth, kotlin.coroutines.Continuation completion, byte kind) {
        this(first, second, completion, kind);
    }

    /** Kind 2: RefreshController.refresh's body, over its params, scope and block. */
    public ScopedBlock(Object first, Object second, Object third, kotlin.coroutines.Continuation completion, byte kind) {
        this(first, second, completion, kind);
    }

    /** (scope, continuation): the body's result, or COROUTINE_SUSPENDED. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 2) {
            throw new UnsupportedOperationException("ScopedBlock kind 2: the tree doesn't hold its body");
        }
        FlowSink collector = (FlowSink) first;
        ChannelFlow flow = (ChannelFlow) second;
        return FlowKt.emitAll(collector, flow.produceIn((CoroutineScope) scope), (kotlin.coroutines.Continuation) continuation);
    }
}

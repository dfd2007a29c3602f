// Stand-in for kotlinx.coroutines.flow.ChannelFlowBuilder (what channelFlow builds; package-private
// in the library) under the obfuscated name l10: the library's channelFlow of the block, on the
// given context, capacity and overflow.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class l10 implements Flow<Object> {
    private final Flow<Object> flow;

    public l10(Function2 block, CoroutineScopeHolder context, int capacity, Strategy overflow) {
        this.flow = FlowKt.buffer(FlowKt.flowOn(FlowKt.channelFlow(block), context), capacity, overflow.overflow());
    }

    @Override
    public Object collect(FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}

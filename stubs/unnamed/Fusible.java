// Stand-in for kotlinx.coroutines.flow.internal.FusibleFlow under the renamed name Fusible: it is
// that interface; fuse is written with the renamed context and overflow types.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface Fusible extends kotlinx.coroutines.flow.internal.FusibleFlow<Object> {
    Flow<Object> fuse(CoroutineScopeHolder context, int capacity, Strategy strategy);

    @Override
    default Flow<Object> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return fuse(CoroutineContextAdapter.of(context), capacity, Strategy.of(onBufferOverflow));
    }
}

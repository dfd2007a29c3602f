// Stand-in for kotlin.sequences.SequenceScope (its yield, named emit) under the renamed name
// ChunkCollector: emit hands each value to the sequence builder's own scope.
package unnamed;

import kotlin.sequences.SequenceScope;

public final class ChunkCollector {
    private final SequenceScope<Object> scope;

    public ChunkCollector(SequenceScope<Object> scope) {
        this.scope = scope;
    }

    /** suspend fun emit(value): yields the value to the sequence's consumer. */
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return scope.yield(value, continuation);
    }
}

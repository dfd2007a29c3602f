// Stand-ins for the flow names that StateDispatcher (a merged flow operator) uses: zb1 is
// kotlinx.coroutines.flow.Flow under its obfuscated name (collect is a; CoroutineBridge's flow too); SinkMapper is the merged
// collector whose kinds 5, 7, 9, 11-14 map each value on to the sink. Their bodies are not in the
// tree, so SinkMapper's emit throws; nothing creates a StateDispatcher.
package unnamed

interface zb1<T> : kotlinx.coroutines.flow.Flow<T> {
    suspend fun a(sink: FlowSink)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>) = a(FlowCollectorAdapter.of(collector))
}

class SinkMapper(val sink: FlowSink, val kind: Int) : FlowSink {
    override suspend fun emit(value: Any?) {
        throw UnsupportedOperationException("SinkMapper kind $kind: its body is not in the tree")
    }
}

/*
 * Indexes 0 to 5 each wrap the sink in a SinkMapper with its own code before handing it to
 * delegate.a; every other byte value, including negatives, takes the final branch.
 */
package unnamed

// Collects the upstream through the collector variant selected by stepIndex.
class StateDispatcher(
    val delegate: zb1<Any?>,
    val stepIndex: Byte,
) : zb1<Any?> {

    override suspend fun a(sink: FlowSink) {
        when (stepIndex.toInt()) {
            0 -> delegate.a(SinkMapper(sink, 5))
            1 -> delegate.a(SinkMapper(sink, 7))
            2 -> delegate.a(SinkMapper(sink, 9))
            3 -> delegate.a(SinkMapper(sink, 11))
            4 -> delegate.a(SinkMapper(sink, 12))
            5 -> delegate.a(SinkMapper(sink, 13))
            else -> delegate.a(SinkMapper(sink, 14))
        }
    }
}

// Stand-in for kotlin.sequences.SequenceScope under the obfuscated name w54 (c yields one value).
// SequenceScope's restricted suspension takes no wrapper, so c hands each value to a kotlinx
// FlowCollector instead.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class w54(val collector: FlowCollector<Long>) {
    suspend fun c(value: Long) = collector.emit(value)
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sign-in manager's mapped flows. Kind 1: the stored device sign-in (its JSON text) as the id
 * that the presence loop tracks; null while none is stored, a new id when another is stored.
 */
class FlowAdapter(private val source: Flow<String?>, private val kind: Byte) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        source.collect { collector.emit(it?.hashCode()?.toLong()) }
    }
}

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** ResilientFlow's two modes: an action before the upstream (onStart), and dropWhile through ResumableStep. */
class ResilientFlowTest {
    @Test
    fun actionRunsBeforeTheUpstream() = runBlocking {
        val flow = ResilientFlow<Int>({ collector -> collector.emit(0) }, flowOf(1, 2))
        assertEquals(listOf(0, 1, 2), flow.toList())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun upstreamDropsValuesUntilThePredicateFirstFails() = runBlocking {
        // Mode 1 takes its action as the predicate (suspend (T) -> Boolean).
        val below3: suspend (Int) -> Boolean = { it < 3 }
        val flow = ResilientFlow(flowOf(1, 2, 3, 1, 4), below3 as suspend (FlowCollector<Int>) -> Unit)
        assertEquals(listOf(3, 1, 4), flow.toList())
    }
}

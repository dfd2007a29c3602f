/*
 * Drives the pinch detector and the clock task directly, without Robolectric. pinch feeds
 * ZoomStateCollector two scripted pointer states and returns what its callback received. The clock
 * test runs PeriodicTickTask on runTest's virtual time.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The player's app behaviour on the UI layer: the pinch gesture and the clock. */
class PlayerGesturesTest {
    /**
     * Packs x's raw float bits into the high 32 bits and y's into the low 32; the mask stops y's
     * sign extension from overwriting x.
     */
    private fun at(x: Float, y: Float = 0f) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** Two fingers moving from a 100 px span to span, then lifted; what the zoom callback got. */
    private fun pinch(span: Float): List<Boolean> = runBlocking {
        val got = mutableListOf<Boolean>()
        val callback: (Boolean) -> Any? = { got.add(it) }
        // For a span of 130, half is 65, so the fingers sit at -15 and 115.
        val half = span / 2
        val moves = listOf(
            PointerChange(true, at(50 - half), true, at(0f)),
            PointerChange(true, at(50 + half), true, at(100f)),
        )
        val events = ArrayDeque(listOf(
            PointerState(moves),
            PointerState(listOf(PointerChange(false, at(50 - half), true, at(50 - half)), PointerChange(false, at(50 + half), true, at(50 + half)))),
        ))
        // Hands out the states in order and checks that each read is on the Initial pass; a third
        // read would throw from removeFirst.
        val scope = object : StateScope {
            override suspend fun nextState(pass: LoadStage): PointerState {
                assertEquals(LoadStage.Initial, pass)
                return events.removeFirst()
            }
        }
        ZoomStateCollector(object : StateHolder<(Boolean) -> Any?> {
            override fun getValue() = callback
        }).collect(scope)
        assertTrue("the two-finger move is consumed", moves.all { it.consumed })
        got
    }

    @Test
    fun spreadingZoomsInPinchingZoomsOutAndASmallMoveDoesNothing() {
        // A span of 130 zooms in and 80 zooms out, while 110 triggers no callback at all.
        assertEquals(listOf(true), pinch(130f))
        assertEquals(listOf(false), pinch(80f))
        assertEquals(emptyList<Boolean>(), pinch(110f))
    }

    @Test
    fun clockStoresTheTimeInSecondsEveryInterval() = runTest {
        val store = SettingsStore()
        val clock = launch { PeriodicTickTask(60_000L, store).run() }
        // One ms before the first interval nothing is stored; 2 ms more passes the interval.
        advanceTimeBy(59_999L)
        assertEquals(0L, store.time.value)
        advanceTimeBy(2L)
        runCurrent()
        val first = store.time.value as Long
        assertTrue(Math.abs(System.currentTimeMillis() / 1000L - first) <= 2)
        store.time.value = 0L
        advanceTimeBy(60_000L)
        runCurrent()
        assertTrue(store.time.value as Long >= first)
        // Cancels the endless loop so runTest can finish.
        clock.cancel()
    }
}

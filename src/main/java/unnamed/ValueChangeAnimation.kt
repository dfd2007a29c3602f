/*
 * Runs as a suspend block in a scope when a slider moves between values. Differing from and to
 * prime animatable with from and targetFraction. Equal values return early if the state's h
 * already holds from. Otherwise it continues to O, w's check, R and N.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ValueChangeAnimation(
    private val from: Any?,
    private val to: Any?,
    private val sliderState: f34,
    private val animatable: o15,
    private val targetFraction: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (from != to) {
            sliderState.J()
        } else {
            sliderState.x = null
            // already at the requested value
            if (sliderState.h.value == from) return
        }

        if (from != to) {
            animatable.r(from)
            animatable.o(0L)
            sliderState.b.value = from
            animatable.k(targetFraction)
        }
        sliderState.O(targetFraction)
        if (sliderState.w.j()) {
            // Launched without waiting, so invoke goes on to R and N.
            scope.launch { sliderState.animateInitialState() }
        } else {
            sliderState.v = Long.MIN_VALUE
        }
        sliderState.R()
        sliderState.N()
    }
}

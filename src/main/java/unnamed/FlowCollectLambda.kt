/*
 * Handles a press gesture: it launches the current handler's press, waits for release, then
 * launches release with tryAwaitRelease's result, reading onEvent afresh each time.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FlowCollectLambda(
    private val scope: CoroutineScope,
    private val onEvent: StateHolder<PressHandler>,
    private val onResult: PressCallback,
) : suspend (PressGestureScope, Offset) -> Unit {

    override suspend fun invoke(pressScope: PressGestureScope, offset: Offset) {
        scope.launch { onEvent.value.press(offset, onResult) }

        val released = pressScope.tryAwaitRelease()
        scope.launch { onEvent.value.release(released, onResult) }
    }
}

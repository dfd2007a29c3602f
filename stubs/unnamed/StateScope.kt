// Stand-in for androidx.compose.ui.input.pointer.AwaitPointerEventScope (renamed StateScope):
// nextState is awaitPointerEvent(pass); LoadStage is PointerEventPass.
package unnamed

interface StateScope {
    suspend fun nextState(pass: LoadStage): PointerState
}

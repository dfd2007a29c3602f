// Stand-in for androidx.compose.foundation.gestures.PressGestureScope: waits for the press to end.
package unnamed

interface PressGestureScope {
    /** True on release, false when the gesture is cancelled. */
    suspend fun tryAwaitRelease(): Boolean
}

// Stand-in for androidx.compose.ui.input.nestedscroll.NestedScrollConnection: both post-phase calls
// consume nothing unless overridden; NestedScrollConnection(delegate) is the scroll logic's own
// (ScrollDelegate's).
package unnamed

interface NestedScrollConnection {
    fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = Offset.Zero

    suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity.Zero
}

fun NestedScrollConnection(delegate: Any): NestedScrollConnection = object : NestedScrollConnection {}

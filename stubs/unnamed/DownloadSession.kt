// Stand-in for compose-foundation's ScrollableNode as Scrollable.kt creates it (renamed
// DownloadSession): keeps what it is made with.
package unnamed

class DownloadSession(
    @JvmField val state: SessionState,
    @JvmField val orientation: Orientation,
    @JvmField val enabled: Boolean,
    @JvmField val reverseDirection: Boolean,
    @JvmField val listener: SessionListener,
) : SessionHandle

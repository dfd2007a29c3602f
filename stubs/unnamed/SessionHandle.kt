// Stand-in for the scrollable node that Scrollable.kt creates (renamed SessionHandle).
package unnamed

interface SessionHandle

// Stand-in for the session body lambda (kind 2) of compose-ui's startInputMethod (renamed SessionBody):
// what it is made with.
package unnamed

class SessionBody(
    @JvmField val session: ScopedViewCollector,
    @JvmField val completion: Continuation?,
    @JvmField val kind: Int,
)

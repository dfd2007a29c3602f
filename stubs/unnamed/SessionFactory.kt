// Stand-in for the input-connection factory lambda (kind 2) of compose-ui's
// AndroidPlatformTextInputSession.startInputMethod (renamed SessionFactory): what it is made with.
package unnamed

class SessionFactory(
    @JvmField val request: ScopeCollector,
    @JvmField val session: ScopedViewCollector,
    @JvmField val kind: Int,
)

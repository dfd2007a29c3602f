// Stand-in for compose-foundation's scrollable's OverscrollEffect/fling owner (renamed
// SessionListener), passed along only.
package unnamed

interface SessionListener

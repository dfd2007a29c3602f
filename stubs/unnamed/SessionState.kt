// Stand-in for compose-foundation's ScrollableState (renamed SessionState), passed along only.
package unnamed

interface SessionState

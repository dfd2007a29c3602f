// Stand-in for compose-foundation's BringIntoViewResponder-side node (obfuscated hs): a handler that
// brings the given bounds into view.
package unnamed

interface hs {
    suspend fun bringIntoView(bounds: () -> tr3?)
}

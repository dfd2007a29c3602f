// Stand-in for compose-foundation's pending text-input update (renamed PendingUpdate; text-input
// internals not pinned down): readiness, the pending text with its range, and the editor.
package unnamed

interface PendingUpdate {
    var applied: Boolean
    val editor: TextEditor?

    fun awaitReady(continuation: Continuation): Any?

    fun pendingText(): Pair<Any?, Any?>?
}

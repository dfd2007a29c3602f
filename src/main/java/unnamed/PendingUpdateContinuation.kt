/*
 * Waits for the owning PendingUpdate to become ready, then applies its pending text to the
 * editor's range and marks the update applied. invoke builds a fresh copy through create and runs
 * it. invokeSuspend is a resumable state machine whose position is kept in phantom: 0 on first
 * entry, 1 after awaitReady and 2 after the editor call. applied becomes true whether an edit ran,
 * was skipped or there was nothing pending.
 */
package unnamed

class PendingUpdateContinuation(@JvmField val update: PendingUpdate, continuation: Continuation?) : SuspendLambda(1, continuation), Function1 {
    /**
     * Resume position of invokeSuspend; a resume with any value other than 0, 1 or 2 raises an
     * illegal-state error.
     */
    @JvmField
    var phantom: Byte = 0

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation?) as PendingUpdateContinuation).invokeSuspend(Unit.INSTANCE)
    }

    override fun create(continuation: Continuation?): Continuation {
        return PendingUpdateContinuation(update, continuation)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val currentLabel = phantom.toInt()
        val unit: Any? = Unit.INSTANCE
        val owner = update
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                if (currentLabel == 2) {
                    Results.throwOnFailure(o)
                    owner.applied = true
                    return unit
                }
                Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(o)
        } else {
            Results.throwOnFailure(o)
            phantom = 1
            // If awaitReady suspends, the body resumes later with phantom 1 and falls through to
            // reading the pending text.
            if (owner.awaitReady(this) === suspended) {
                return suspended
            }
        }
        val pending = owner.pendingText()
        if (pending != null) {
            val text = pending.first as String
            val range = (pending.second as TextRange).packedValue
            val editor = owner.editor
            if (editor != null) {
                phantom = 2
                val outcome: Any?
                // Nothing to apply for empty text or a collapsed range.
                if (text.length == 0 || TextRange.isCollapsed(range)) {
                    outcome = unit
                } else {
                    val edit = TextEditLambda(range, null, editor, text)
                    outcome = Builders.withContext(editor.context, EditorLambda(editor, edit, null, 7), this)
                }
                if ((if (outcome !== suspended) unit else outcome) === suspended) {
                    return suspended
                }
            }
        }
        owner.applied = true
        return unit
    }
}

// Stand-in for compose-ui's SessionMutex.withSessionCancellingPrevious block (renamed
// ExclusiveSessionBlock, a merged lambda of kind 9): the session's body is not in the tree, so it
// throws if run (the plain renderer has no input method).
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ExclusiveSessionBlock(
    @JvmField val factory: SessionFactory,
    @JvmField val current: AtomicReference<Any?>,
    @JvmField val body: SessionBody,
    @JvmField val completion: Continuation?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing =
        throw UnsupportedOperationException("the input method session is not in the tree")
}

// Stand-in for the merged lambda (kind 7) that runs an edit in the editor's context (renamed
// EditorLambda): its body is not in the tree, so it throws if run.
package unnamed

import kotlinx.coroutines.CoroutineScope

class EditorLambda(
    @JvmField val editor: TextEditor,
    @JvmField val edit: TextEditLambda,
    @JvmField val completion: Continuation?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        throw UnsupportedOperationException("the text edit step is not in the tree")
}

// Stand-in for the edit lambda of a pending text-input update (renamed TextEditLambda): what it is
// made with; its body is not in the tree.
package unnamed

class TextEditLambda(
    @JvmField val range: Long,
    @JvmField val completion: Continuation?,
    @JvmField val editor: TextEditor,
    @JvmField val text: String,
)

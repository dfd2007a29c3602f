// Stand-in for compose-ui's PlatformTextInputModifierNode (renamed TextInputNode): its node, owner and
// layout node.
package unnamed

interface TextInputNode {
    val node: AttachState

    fun requireOwner(): InputOwner

    fun requireLayoutNode(): LocalsOwner
}

/** Modifier.Node's attached flag. */
interface AttachState {
    val isAttached: Boolean
}

/** A LayoutNode's composition locals. */
interface LocalsOwner {
    val localValues: Any
}

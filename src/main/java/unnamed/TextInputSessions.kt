/*
 * Starts a text input session on the owner view of an attached node. This only happens when
 * nothing is provided under inputSessionKey in the node's local values. The call never returns
 * normally.
 */
package unnamed

object TextInputSessions {
    val inputSessionKey = StaticLocalKey(NullDefault(6), 1)

    suspend fun establishSession(modifierNode: TextInputNode, session: ReportCoroutine): Nothing {
        // A detached node fails with IllegalStateException through error.
        if (modifierNode.node.isAttached) {
            val owner = modifierNode.requireOwner()
            val localValues = modifierNode.requireLayoutNode().localValues as LocalValues
            // The key is read from the local values of the node's layout node.
            val interceptor = readLocal(localValues, inputSessionKey)
            if (interceptor === null) {
                @Suppress("UNCHECKED_CAST")
                startInputSession(owner, session as suspend TextInputSessionScope.() -> Nothing)
            } else {
                // Any non-null value found under the key takes this branch, and no session is
                // started.
                unsupportedInterceptor()
            }
        } else {
            error("establishTextInputSession called from an " + "unattached node")
        }
    }

    suspend fun startInputSession(owner: InputOwner, block: suspend TextInputSessionScope.() -> Nothing): Nothing {
        (owner as OwnerView).startTextInputSession(block)
    }
}

// Stand-in for androidx.compose.ui.node.Owner as text input reaches it (renamed InputOwner).
package unnamed

interface InputOwner

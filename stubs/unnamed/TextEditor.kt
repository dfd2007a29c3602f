// Stand-in for the editor a pending text-input update applies to (renamed TextEditor): its context.
package unnamed

import kotlin.coroutines.CoroutineContext

interface TextEditor {
    val context: CoroutineContext
}

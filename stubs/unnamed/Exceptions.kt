// Stand-in for DataStore's file-error helper under the renamed name Exceptions (fileNotFound:
// the write failed because the file's directory is missing or not writable).
package unnamed

import java.io.FileNotFoundException

object Exceptions {
    @JvmStatic
    fun fileNotFound(parent: String?, cause: FileNotFoundException): FileNotFoundException =
        FileNotFoundException("Could not write the file in directory $parent").apply { initCause(cause) }
}

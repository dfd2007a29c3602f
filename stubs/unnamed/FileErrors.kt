// Stand-in for DataStore's file-error helper under the renamed name FileErrors: a settings file
// that exists but can't be opened for reading.
package unnamed

import java.io.FileNotFoundException

object FileErrors {
    fun notFound(parent: String?, cause: FileNotFoundException): FileNotFoundException =
        FileNotFoundException("Could not read the file in directory $parent").apply { initCause(cause) }
}

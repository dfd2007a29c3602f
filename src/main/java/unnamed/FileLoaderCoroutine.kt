/*
 * Runs one of three suspending jobs chosen by block, casting the untyped constructor arguments to
 * what that job needs. Block 0 loads through a ScopeWorker and wraps either its payload or a
 * LoadFailure in a playing DownloadSnapshot. Block 1 reads stored settings from a file. Any other
 * value loads a local video from a Uri, keeps a read grant on it and emits a removal event.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import java.io.FileInputStream
import java.io.FileNotFoundException

internal class FileLoaderCoroutine(
    private val block: Int,
    private val any: Any,
    private val any2: Any? = null,
) {
    suspend operator fun invoke(): Any = when (block) {
        0 -> {
            val worker = any as ScopeWorker
            val payload = try {
                worker.load(true)
            } catch (error: Throwable) {
                // Any Throwable, cancellation included, becomes a LoadFailure value carrying the
                // worker's attempt count instead of propagating.
                LoadFailure(error, worker.attempts().count())
            }
            DownloadSnapshot(
                payload = payload,
                isPlaying = true,
            )
        }
        1 -> {
            val scope = any as ManagedScope
            try {
                FileInputStream(scope.file).use { StoredDataReader.read(it) }
            } catch (missing: FileNotFoundException) {
                // A file that exists but cannot be opened is an error; a missing one gives the defaults
                if (scope.file.exists()) {
                    try {
                        FileInputStream(scope.file).use { StoredDataReader.read(it) }
                    } catch (notFound: FileNotFoundException) {
                        throw FileErrors.notFound(scope.file.parent, notFound)
                    }
                } else {
                    StoredSettings(true)
                }
            }
        }
        else -> {
            val uri = any as Uri
            val app = any2 as UriSource
            val local = LocalVideoLoader.loadLocalVideo(app.context, uri)
            try {
                // If persisting the read grant fails, such as for a Uri that offers none, the
                // failure is swallowed so the event is still emitted.
                app.context.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            } catch (ignored: Throwable) {
                // ignore
            }
            app.sink.emit(
                DownloadRemovedEvent(
                    DownloadContentRef(
                        uri = local.uri.toString(),
                        label = local.label,
                    )
                )
            )
        }
    }
}

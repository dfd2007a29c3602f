/*
 * Stores JSON files in the app's "sources" directory, each named by a SHA-1 hash of its key. Both
 * fetch methods run helper blocks on the IO dispatcher, and deleteStaleFiles prunes that directory
 * by position and age.
 */
package unnamed

import android.content.Context
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class SourceCache(context: Context) {
    val cacheDir = File(context.filesDir, "sources")
    val lazyJson = lazy(HexFormatter(3.toByte()))
    val mutex = Mutex()

    /**
     * Each of the 20 digest bytes becomes two hex digits, so every name has 40 characters plus
     * ".json".
     */
    fun fileFor(data: String): File =
        File(cacheDir, "${MessageDigest.getInstance("SHA-1").digest(data.toByteArray()).joinToString("") { "%02x".format(it) }}.json")

    suspend fun fetch(key: String) {
        try {
            withContext(Dispatchers.IO, FetchBlock(this, key, null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // a failed cache operation is ignored
        }
    }

    fun deleteStaleFiles() {
        // listFiles returns null when the directory is missing or unreadable.
        val files = cacheDir.listFiles(CacheFileFilter()) ?: return
        (if (files.size > 1) files.sortedWith(FileAgeComparator(18.toByte())) else files.toList()).forEachIndexed { index, file ->
            // keep at most 80 files, none older than 30 days
            val stale = index >= 80 || Clock.now() - file.lastModified() > 2592000000L
            // A failed delete is ignored; the file is checked again on the next call.
            if (stale) file.delete()
        }
    }

    suspend fun fetchWithCallback(key: String, callback: Any) {
        try {
            withContext(Dispatchers.IO, FetchCallbackBlock(this, key, callback, null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // a failed cache operation is ignored
        }
    }
}

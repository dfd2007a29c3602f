package unnamed

import kotlinx.serialization.Serializable

/** One file of a download, by its path inside the download's folder, with its expected size. */
@Serializable
data class CacheEntry(@JvmField val relativePath: String, @JvmField val size: Long = 0L) {
    /** SafDocumentHelper's names: the name it exports under (it strips the folders) and the size. */
    val fileName: String get() = relativePath
    val expectedSize: Long get() = size
}

/** SafDocumentHelper's names for a download and one of its files. */
typealias DiskCache = Download
typealias CacheRecord = CacheEntry

/** The export's callbacks: the created document (kept on the download under its lock), then the copied one. */
fun interface Sink {
    suspend fun invoke(uri: android.net.Uri)
}

fun interface Reader {
    fun invoke(uri: android.net.Uri)
}

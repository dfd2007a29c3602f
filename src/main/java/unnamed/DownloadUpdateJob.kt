/*
 * Downloads an update package into the app cache, verifies it against the requested SHA-256 and
 * returns the file, or null when the hash does not match. A side file holds the expected checksum
 * so that a partial download is resumed only for the same release, and a second side file is
 * written once the hash has been checked. Disk space is reserved before the transfer, and the
 * transfer loop can move to another host when one stalls or answers with a client error.
 */
package unnamed

import android.os.storage.StorageManager
import android.util.Log
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.concurrent.CancellationException

internal suspend fun downloadUpdateJob(
    session: SessionManager2,
    request: UpdateRequest,
    pictureCache: CacheClearer,
    listener: DownloadListener,
): File? {
    val context = session.context
    val apk = File(context.cacheDir, "update.apk")
    val shaFile = File(context.cacheDir, "update.apk.sha256")
    val okFile = File(context.cacheDir, "update.apk.ok")

    // a different checksum means a different release: drop the partial download
    val storedSha = runCatching { FileUtils.readText(shaFile) }.getOrNull()
    if (storedSha != request.sha256) {
        apk.delete()
        okFile.delete()
        FileUtils.writeText(shaFile, request.sha256)
    }

    // Reserves one and a half times the full size plus the bytes still to fetch: for a 100 MB
    // update with 40 MB already on disk, that is 150 + 60 = 210 MB.
    val needed = request.size * 3L / 2L + (request.size - apk.length())
    if (needed > 0) {
        val sm = context.getSystemService(StorageManager::class.java)
        val uuid = sm?.let { runCatching { it.getUuidForPath(context.cacheDir) }.getOrNull() }
        if (sm != null && uuid != null) {
            runCatching { session.mediaCache.ifPresent { it.release() } }
            val allocated = runCatching { sm.allocateBytes(uuid, needed); true }.getOrDefault(false)
            if (!allocated) {
                Log.i("GusMovieUpdate", "no room for the update yet: clearing the picture cache")
                runCatching { pictureCache.clear() }
                val retried = runCatching { sm.allocateBytes(uuid, needed) }.isSuccess
                if (!retried) {
                    val free = runCatching { sm.getAllocatableBytes(uuid) }.getOrDefault(0L)
                    Log.w("GusMovieUpdate", "no room for the update: need $needed, free $free")
                    // The shortfall is raised to at least 1, so the exception never reports zero
                    // or a negative amount when the free space read back exceeds the need.
                    throw InsufficientSpaceException((needed - free).coerceAtLeast(1))
                }
            }
        }
    }

    var attempts = 0
    // The loop ends only when the file reaches the expected size, or by the break below when no
    // other host remains.
    while (apk.length() < request.size) {
        val startFrom = apk.length()
        val failure = try {
            session.api.downloadFile(request.url, apk, session.host) { downloaded ->
                listener.onProgress(downloaded as Long, request.size)
            }
            null
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being
            // retried as a download failure.
            throw e
        } catch (e: Exception) {
            e
        }
        if (failure == null) {
            // no growth after repeated attempts: switch to another host, or give up and check what we have
            if (apk.length() <= startFrom && ++attempts >= 8) {
                // A break here leaves a short file, so the hash check below fails and all the
                // files are deleted.
                val next = HostFallback.next(session.host, session.hostList.fetch()) ?: break
                Log.w(
                    "GusMovieUpdate",
                    "the update host ${session.host ?: "our server"} sends nothing: continuing from $next"
                )
                session.host = next
                attempts = 0
            }
            continue
        }
        // A 4xx answer moves to the next host at once without counting attempts, and it is
        // rethrown when no other host remains.
        if (failure is HttpStatusException && failure.code in 400..499) {
            val next = HostFallback.next(session.host, session.hostList.fetch()) ?: throw failure
            Log.w(
                "GusMovieUpdate",
                "the update host ${session.host} answered HTTP ${failure.code}: continuing from $next"
            )
            session.host = next
            delay(3000)
            attempts = 0
            continue
        }
        // Any growth resets the counter, so only eight failures in a row without progress make the
        // loop change hosts.
        if (apk.length() > startFrom) {
            attempts = 0
        } else if (++attempts >= 8) {
            val next = HostFallback.next(session.host, session.hostList.fetch()) ?: throw failure
            Log.w(
                "GusMovieUpdate",
                "the update host ${session.host ?: "our server"} is silent: continuing from $next"
            )
            session.host = next
            attempts = 0
        }
        // wait, then continue from where we stopped
        delay(3000)
    }

    val digest = MessageDigest.getInstance("SHA-256")
    FileInputStream(apk).use { input ->
        val buffer = ByteArray(64 * 1024)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    // Compares the lowercase hex digest without regard to case; on a match the marker file records
    // the checksum.
    return if (digest.digest().joinToString("") { "%02x".format(it) }.equals(request.sha256, ignoreCase = true)) {
        FileUtils.writeText(okFile, request.sha256)
        apk
    } else {
        // All three files are removed on a mismatch, so the next run downloads from zero.
        apk.delete()
        shaFile.delete()
        okFile.delete()
        reportError("Файл обновления повреждён при загрузке")
        null
    }
}

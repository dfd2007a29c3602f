/*
 * Starts DownloadService through Robolectric after saving a queue into the DownloadManager taken
 * from the app's injected component, so the test and the service share one instance. Two system
 * properties point the torrent engine at the local seed folder and delay each piece by 150 ms,
 * which leaves time to see progress notifications. The test then loops, idling the main looper and
 * collecting the distinct texts of notification 7, until the service stops itself or 20 s pass. It
 * ends by checking each download's final state and comparing the finished file's bytes with the
 * seed.
 */
package unnamed

import android.app.NotificationManager
import android.os.Looper
import app.videolist.core.torrent.DownloadService
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * DownloadService started as the system starts it: injected through the app's component, it posts
 * its foreground notification on the "downloads" channel, runs the queue (a download with a broken
 * magnet link fails and leaves no file; the next one finishes) and stops itself.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    /**
     * Absolute path of the stub torrents folder, handed to the engine through a system property at
     * the start of the test.
     */
    private val seeds = File("stubs/server/data/torrents").absoluteFile
    private val hash = "7b4c98bb307fb463b29648967b4076177d91c64d"

    /**
     * Only episode, folder and magnet vary; the id follows "101-1-$episode", e.g. episode 2 gives
     * "101-1-2", which is what findById looks up below.
     */
    private fun queued(episode: Int, dir: File, magnet: String) = Download(
        "101-1-$episode", 101L, "Тихий берег", null, 1, episode, magnet, hash, "WEB-DL", 1080, dir.path,
        "Память приставки", null, 0L, DownloadStatus.QUEUED, null, emptyList<CacheEntry>(), 0L, 0L, null, emptyMap<String, String>(),
        false, null, emptyList<String>())

    @Test
    fun theServiceRunsTheQueueToAFinishedFileWithItsNotification() {
        System.setProperty("jlibtorrent.seeds", seeds.path)
        System.setProperty("jlibtorrent.pieceDelayMs", "150")
        val app = RuntimeEnvironment.getApplication()
        // The repository comes from the app's generated component; the identity check below
        // confirms the service got this same instance, so the saved list is the queue it runs.
        val downloads = (app as Injectable).generatedComponent().let { (it as LibraryComponent).repositoryProvider.get() as DownloadManager }
        val root = File(app.getExternalFilesDir(null), "downloads")
        runBlocking {
            // Saved under the manager's mutex; episode 1's "magnet:broken" fails, and episode 2's
            // magnet is built from the seeded hash.
            downloads.mutex.withLock { downloads.saveList(listOf(queued(1, File(root, "101-1-1"), "magnet:broken"), queued(2, File(root, "101-1-2"), "magnet:?xt=urn:btih:$hash"))) }
        }

        // startCommand passes flags 0 and start id 1, as the system would for a first start.
        val controller = Robolectric.buildService(DownloadService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        assertTrue(downloads === service.downloads)
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("downloads")
        assertEquals("Загрузки" to NotificationManager.IMPORTANCE_LOW, channel.name to channel.importance)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("downloads", notification.channelId)
        println("notification on ${notification.channelId}: ${notification.extras.getCharSequence("android.title")} / ${notification.extras.getCharSequence("android.text")}")

        // The notification's later texts (id 7), as the queue runs
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Keeps each distinct text once, in the order seen, so repeated identical updates
        // collapse.
        val texts = LinkedHashSet<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while (!shadowOf(service).isStoppedBySelf) {
            // After 20 s, check throws with the current states of all downloads.
            check(System.currentTimeMillis() < deadline) { "downloads still ${downloads.downloadsState.value.map { it.state }}" }
            // Runs main-looper work posted by the service, including notification updates and its
            // stop.
            shadowOf(Looper.getMainLooper()).idle()
            manager.getNotification(7)?.let { texts += "${it.extras.getCharSequence("android.title")} / ${it.extras.getCharSequence("android.text")}" }
            Thread.sleep(20)
        }
        // Only the delay property is cleared, so it does not slow later tests in the same process.
        System.clearProperty("jlibtorrent.pieceDelayMs")
        println("notification 7 while the queue ran:\n  " + texts.joinToString("\n  "))
        // Matches the title with a percentage and an optional speed, e.g. "Тихий берег / 37 %" or
        // "Тихий берег / 37 % · 1,2 МБ/с".
        assertTrue(texts.toString(), texts.any { Regex("Тихий берег / \\d+ %( · [\\d,]+ МБ/с)?").matches(it) })
        val failed = downloads.findById("101-1-1")!!
        val done = downloads.findById("101-1-2")!!
        assertEquals(DownloadStatus.FAILED, failed.state)
        // orEmpty treats a folder that does not exist (list() gives null) the same as an empty
        // one.
        assertFalse(File(failed.dir).list().orEmpty().isNotEmpty())
        val file = done.resolveFile(done.parts.single())
        println("downloaded by DownloadService: $file, ${file.length()} of ${done.wanted} bytes, ${done.state}; failed: ${failed.error ?: failed.state}")
        assertEquals(DownloadStatus.DONE, done.state)
        // The finished file must match the seed episode byte for byte.
        assertArrayEquals(File(seeds, "Tikhiy Bereg/Season 1/Tikhiy.Bereg.S01E02.mp4").readBytes(), file.readBytes())
        controller.destroy()
    }
}

/*
 * Builds a DownloadManager by hand around a TorrentEngine and SafDocumentHelper, and drives three
 * downloads in turn within one test. A queued episode 2, exported into a tree on
 * ExportTest.FolderProvider, is polled every 50 ms until DONE or FAILED. It is then checked for
 * its exported copy, removal of the app's copy and lookup through findEpisode. A FAILED entry with
 * a partial file and a resume file is handed to PartialFileCleaner, which must remove the files,
 * the entry and its record in downloads.json. Last, an episode the torrent lacks must fail with
 * the app's own message.
 */
package unnamed

import android.app.Application
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Torrent downloads: a queued episode fetched from the seed folder to a finished file, exported to
 * the folder chosen for it and listed for the sources screen; a failed download's files and entry
 * removed by PartialFileCleaner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadsTest {
    private val seeds = File("stubs/server/data/torrents").absoluteFile
    private val hash = "7b4c98bb307fb463b29648967b4076177d91c64d"

    /**
     * Only id, episode, folder, status, file list and export target vary; magnet and hash always
     * name the seeded torrent.
     */
    private fun download(id: String, episode: Int, dir: File, state: DownloadStatus, files: List<CacheEntry>, export: String? = null) = Download(
        id, 101L, "Тихий берег", null, 1, episode, "magnet:?xt=urn:btih:$hash", hash, "WEB-DL", 1080, dir.path, "Память приставки", null,
        0L, state, null, files, 0L, 0L, export, emptyMap<String, String>(), false, null, emptyList<String>())

    @Test
    fun aQueuedEpisodeDownloadsToAFinishedFileAndAFailedOneIsCleanedUp() {
        System.setProperty("jlibtorrent.seeds", seeds.path)
        val app = RuntimeEnvironment.getApplication()
        val manager = DownloadManager(app, TorrentEngine(app, StorageVolumeProvider(app, null)), SafDocumentHelper(app, 0.toByte()))
        val dir = File(app.getExternalFilesDir(null), "downloads/101-1-2")
        // root is ExportTest's static provider folder; it is set before the provider is created
        // because every provider call resolves document ids against it.
        ExportTest.FolderProvider.root = java.nio.file.Files.createTempDirectory("picked").toFile()
        File(ExportTest.FolderProvider.root, "Movies").mkdirs()
        org.robolectric.Robolectric.buildContentProvider(ExportTest.FolderProvider::class.java).create(android.content.pm.ProviderInfo().apply { authority = "test.folders" })
        // Tree URI for the "Movies" document under the test authority, stored on the download as
        // its export target.
        val tree = android.provider.DocumentsContract.buildTreeDocumentUri("test.folders", "Movies").toString()

        runBlocking {
            manager.mutex.withLock {
                manager.saveList(listOf(download("101-1-2", 2, dir, DownloadStatus.QUEUED, emptyList(), tree)))
                manager.refresh()
            }
        }
        val deadline = System.currentTimeMillis() + 20_000
        // Waits for either terminal state so a failure ends the wait at once; the assertion below
        // then shows the error.
        while (manager.findById("101-1-2")!!.state !in setOf(DownloadStatus.DONE, DownloadStatus.FAILED)) {
            check(System.currentTimeMillis() < deadline) { "download still ${manager.findById("101-1-2")}" }
            Thread.sleep(50)
        }
        val done = manager.findById("101-1-2")!!
        // State and error are compared as a pair so a failure reports both.
        assertEquals(DownloadStatus.DONE to null, done.state to done.error)
        assertEquals(1f, done.progress())
        // the episode's file, exported into the chosen folder; the save verified, the app's own copy goes
        val saved = File(ExportTest.FolderProvider.root, "Movies/Tikhiy.Bereg.S01E02.mp4")
        println("downloaded ${done.title} S01E02 and saved it to $saved: ${saved.length()} of ${done.wanted} bytes, ${done.state}")
        assertArrayEquals(File(seeds, "Tikhiy Bereg/Season 1/Tikhiy.Bereg.S01E02.mp4").readBytes(), saved.readBytes())
        // The part's key maps to the document URI built by the provider's create branch: tree
        // "Movies" plus id "Movies/Tikhiy.Bereg.S01E02.mp4", with the slash encoded as %2F.
        assertEquals(mapOf(done.parts.single().key to "content://test.folders/tree/Movies/document/Movies%2FTikhiy.Bereg.S01E02.mp4"), done.exportedUris)
        // The app's copy is removed after the export, not at once, so its disappearance is awaited
        // against the same deadline.
        while (dir.exists()) { check(System.currentTimeMillis() < deadline) { "the app's copy stays: $dir" }; Thread.sleep(50) }
        assertNull(manager.running)
        // found by the sources screen as the title's download
        assertEquals(hash, manager.downloads.value.single { it.kpId == 101L && it.season == 1 }.let { manager.findEpisode(it.id, 2)!!.torrent.hash })

        // a failed download: its partial file, its entry and its resume file go
        val failedDir = File(app.getExternalFilesDir(null), "downloads/101-1-1")
        // Expects 40000 bytes while only 16384 are written below, so the file on disk is partial.
        val part = CacheEntry("Tikhiy Bereg/Season 1/Tikhiy.Bereg.S01E01.mp4", 40000L)
        val failed = download("101-1-1", 1, failedDir, DownloadStatus.FAILED, listOf(part))
        failed.resolveFile(part).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16384)) }
        val resume = File(manager.resumeDir.value, "101-1-1.resume").apply { writeText("resume") }
        runBlocking {
            // Appended to the current list under the mutex, so the cleaner finds both the entry
            // and its files.
            manager.mutex.withLock { manager.saveList(manager.downloadsState.value + failed) }
            PartialFileCleaner().cleanupFailed(manager, "101-1-1")
        }
        assertEquals(listOf("101-1-2"), manager.downloadsState.value.map { it.id })
        assertFalse(failed.resolveFile(part).exists())
        assertFalse(resume.exists())
        // Reads the persisted downloads.json and collects every "id" value with a regex; only
        // "101-1-2" may remain.
        assertEquals(listOf("101-1-2"), File(app.filesDir, "downloads.json").readText().let { Regex("\"id\":\"([^\"]+)\"").findAll(it).map { m -> m.groupValues[1] }.toList() })

        // an episode the torrent lacks fails in the app's words, not with another episode's file
        runBlocking { manager.mutex.withLock { manager.saveList(listOf(download("101-1-3", 3, File(app.getExternalFilesDir(null), "downloads/101-1-3"), DownloadStatus.QUEUED, emptyList()))); manager.refresh() } }
        // The deadline is stretched by 20 s because the earlier waits have already used part of
        // it.
        while (manager.findById("101-1-3")!!.state != DownloadStatus.FAILED) { check(System.currentTimeMillis() < deadline + 20_000) { "${manager.findById("101-1-3")}" }; Thread.sleep(50) }
        assertEquals("В раздаче нет видео этой серии", manager.findById("101-1-3")!!.error)
    }
}

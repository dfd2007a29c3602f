/*
 * Builds a SourcesViewModel by hand from real repositories, a Room library database, a
 * DownloadManager and a StubServer, then calls importMedia twice with the same torrent. The first
 * call must leave exactly one QUEUED download whose id joins the lower-cased info hash with 101,
 * season 1 and episode 2; it must keep the chosen tree URI for export and start DownloadService.
 * The second call must add nothing, start no service and set the duplicate notice.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.room.Room
import app.videolist.core.data.library.LibraryDatabase
import app.videolist.core.torrent.DownloadService
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The sources screen's download: queued once into a storage folder with DownloadService started; the same torrent again is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportMediaTest {
    @Test
    fun aTorrentIsQueuedOnceAndItsDuplicateRefused() {
        val app = RuntimeEnvironment.getApplication()
        // The info hash is upper-case here; the download id checked below holds it in lower case.
        val hash = "7B4C98BB307FB463B29648967B4076177D91C64D"
        StubServer(0, Path.of("stubs/server/data")).use { server ->
            val client = createHttpClient()
            val api = ApiService(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51")
            val db = Room.databaseBuilder(app, LibraryDatabase::class.java, LibraryOpenDelegate.NAME).build()
            val downloads = DownloadManager(app, TorrentEngine(app, StorageVolumeProvider(app, null)), SafDocumentHelper(app, 0.toByte()))
            // ScreenConfig's 101, season 1 and episode 2 are what appear in the queued download's
            // id and fields.
            val vm = SourcesViewModel(
                ScreenConfig(101, season = 1, episode = 2),
                DelayProvider(api, ApiClient(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51")),
                ScreenFetcher(api, SourceCache(app), java.util.Optional.empty()),
                SourceRepository(HlsPlaylistFetcher(client), { _, _ -> null }, StreamResolver(app, HttpClient2())),
                WatchRepository(db.libraryDao() as WatchDao, ScheduleState(DeletionLog(app.dataStore), SyncScheduler(CoroutineScope(Dispatchers.IO)) {})),
                PlaybackState(),
                VersionGate(CoroutineScope(Dispatchers.IO), 51, MutableStateFlow(0)),
                downloads,
            )
            // A torrent source that carries the hash both as a field and inside its magnet link;
            // the remaining fields are left empty or null.
            val source = TorrentSource(20479, "Tikhiy Bereg S01 WEB-DL 1080p", emptyList<String>(), hash, "magnet:?xt=urn:btih:$hash", 52000L, 1, 0, 1080,
                null, null, null, emptyList<String>(), emptyList<Int>(), null, null, null, null, emptyList<String>())
            val session = ScreenSession(101, "Тихий берег", 2024, emptyList(), emptyList(), emptyList(), emptyList())
            // A Storage Access Framework tree URI on the primary volume; it is kept as the
            // download's export target.
            val folder = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies")

            runBlocking { importMedia(vm, source, false, session, folder) }
            // single() fails unless exactly one download is queued.
            val queued = downloads.downloadsState.value.single()
            println("queued ${queued.id}: ${queued.title}, ${queued.state}, into ${queued.dir} (${queued.drive}), export to ${queued.exportTreeUri}; notice: ${vm.state.value.notice}")
            assertEquals(listOf("7b4c98bb307fb463b29648967b4076177d91c64d-101-1-2", DownloadStatus.QUEUED, 1, 2, folder.toString()),
                listOf(queued.id, queued.state, queued.season, queued.episode, queued.exportTreeUri))
            assertEquals(DownloadService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
            // queuingDownload is back to false once importMedia has returned.
            assertFalse(vm.state.value.queuingDownload)

            runBlocking { importMedia(vm, source, false, session, folder) }
            assertEquals("Эта раздача уже есть в «Моё → Загрузки»", vm.state.value.notice)
            assertEquals(1, downloads.downloadsState.value.size)
            // null, because the first started service was already taken off the queue above and
            // the refused duplicate starts none.
            assertNull(shadowOf(app).nextStartedService)
            db.close()
            client.close()
        }
    }
}

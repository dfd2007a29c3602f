/*
 * Tests library sync in three ways. A full app Host signs in and shows the favourites and history
 * another device sent. Two WatchRepository tests drive SyncScheduler on a TestCoroutineScheduler,
 * so the 30-second delay is crossed by advancing virtual time. Because the sync itself then runs
 * on real Room and OkHttp threads, those tests call runCurrent with short real sleeps until a
 * result arrives or a 10-second wall-clock deadline passes. The sync lambda reaches repository
 * through lateinit, because the repository needs the scheduler first.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import app.videolist.core.data.library.LibraryDatabase
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibrarySyncTest {
    @Test
    @Config(application = app.videolist.phone.PhoneApplication::class)
    fun theSignInSyncsInTheFavouritesAndHistoryAnotherDeviceSentWithTheirPostersSkippingAWithdrawnOne() {
        // use closes the Host when the test ends; its server is the one that both the other
        // device's ApiService and the poster URLs point at.
        Start.Host(null).use { host ->
            // another device of Анна's; 999 is no title (404)
            val client = createHttpClient()
            val other = ApiService(client, JsonCodec, { host.server.baseUrl() }, { "test-token-anna" }, "device-2", DeviceInfo(), "51")
            // Only 103 and 202 as favourites and 201 as history are expected in the library
            // afterwards.
            runBlocking { other.syncLibrary(LibrarySyncRequest(favorites = listOf(103L, 999L, 202L), history = listOf(999L, 201L))) }
            client.close()
            host.act("approve")
            host.act("click Моё")
            // host.tree is the screen's node dump, used both to search and as the failure message.
            assertTrue(host.tree, host.tree.contains("contentDescription=Город огней image=${host.server.baseUrl()}/files/poster-103.png"))
            assertTrue(host.tree, host.tree.contains("contentDescription=Ветер перемен image=${host.server.baseUrl()}/files/poster-202.png"))
            assertTrue(host.tree, host.tree.contains("contentDescription=Долгая зима image=${host.server.baseUrl()}/files/poster-201.png"))
        }
    }

    @Test
    fun aLibraryChangeSendsTheLibraryToTheServerAfterItsDelay() {
        val app = RuntimeEnvironment.getApplication()
        val server = StubServer(0, Path.of("stubs/server/data"))
        val client = createHttpClient()
        val api = ApiService(client, JsonCodec, { server.baseUrl() }, { "test-token-anna" }, "device-1", DeviceInfo(), "51")
        val clock = TestCoroutineScheduler()
        val sent = mutableListOf<LibrarySyncResponse>()
        lateinit var repository: WatchRepository
        // On a StandardTestDispatcher, nothing the scheduler queues runs until the clock is
        // advanced and runCurrent is called.
        val scheduler = SyncScheduler(TestScope(StandardTestDispatcher(clock))) {
            sent += SyncJob(1L, null, repository, null).sync(api)
        }
        val db = Room.databaseBuilder(app, LibraryDatabase::class.java, LibraryOpenDelegate.NAME).build()
        repository = WatchRepository(db.libraryDao() as WatchDao, ScheduleState(DeletionLog(app.dataStore), scheduler))
        try {
            runBlocking { repository.setFavorite(MediaItem(301L, "Фильм", SectionRequest.MOVIE, 2020, null, null, null, 7.5), true) }
            // 29,999 ms plus runCurrent stays 1 ms short of the 30 s delay, so nothing may have
            // been sent yet; the next 2 ms cross it.
            clock.advanceTimeBy(29_999)
            clock.runCurrent()
            assertTrue(sent.isEmpty())
            // a favourite change waits 30 s; the sync then runs on real threads (Room, OkHttp)
            clock.advanceTimeBy(2)
            val deadline = System.currentTimeMillis() + 10_000
            // Runs runCurrent every 10 ms of real time for up to 10 s, because the sync resumes on
            // other threads.
            while (sent.isEmpty() && System.currentTimeMillis() < deadline) {
                clock.runCurrent()
                Thread.sleep(10)
            }
            // The server's answer lists only 301 as a favourite, with no history.
            assertEquals(listOf(LibrarySyncResponse(favorites = listOf(301L), history = emptyList())), sent)
        } finally {
            db.close()
            client.close()
            server.close()
        }
    }

    @Test
    fun aRefusedSyncLeavesTheAppRunningAndTheNextOneSendsTheRecordedRemoval() {
        val app = RuntimeEnvironment.getApplication()
        val server = StubServer(0, Path.of("stubs/server/data"))
        val client = createHttpClient()
        // The lambda reads token on every request, so setting it later signs the same ApiService
        // in.
        var token: String? = null
        val api = ApiService(client, JsonCodec, { server.baseUrl() }, { token }, "device-1", DeviceInfo(), "51")
        val clock = TestCoroutineScheduler()
        val crashed = mutableListOf<Throwable>()
        val sent = mutableListOf<LibrarySyncResponse>()
        lateinit var repository: WatchRepository
        // The handler collects any exception that escapes a sync, so the test can assert that none
        // did.
        val scope = kotlinx.coroutines.CoroutineScope(StandardTestDispatcher(clock) + kotlinx.coroutines.CoroutineExceptionHandler { _, e -> crashed += e })
        val scheduler = SyncScheduler(scope) { sent += SyncJob(1L, null, repository, null).sync(api) }
        val db = Room.databaseBuilder(app, LibraryDatabase::class.java, LibraryOpenDelegate.NAME).build()
        val deletions = DeletionLog(app.dataStore)
        repository = WatchRepository(db.libraryDao() as WatchDao, ScheduleState(deletions, scheduler))
        // Moves virtual time past the 30 s delay, then waits until the server has seen the given
        // number of sync requests and no child of the scope's Job is still active, or until 10 s
        // pass.
        fun syncAndWait(requests: Int) {
            clock.advanceTimeBy(30_001)
            val deadline = System.currentTimeMillis() + 10_000
            while ((server.hits("/v1/me/library/sync") < requests || scope.coroutineContext[kotlinx.coroutines.Job]?.children?.any { it.isActive } == true) &&
                System.currentTimeMillis() < deadline) {
                clock.runCurrent()
                Thread.sleep(10)
            }
        }
        try {
            // signed out: the removal is recorded, and the sync the server refuses (401) ends quietly
            runBlocking {
                // Adding 301 and then removing it leaves it absent locally, and the removal is
                // recorded in DeletionLog under CacheKey.FAVORITE.
                repository.setFavorite(MediaItem(301L, "Фильм", SectionRequest.MOVIE, 2020), true)
                repository.setFavorite(MediaItem(301L, "Фильм", SectionRequest.MOVIE, 2020), false)
            }
            syncAndWait(1)
            assertEquals(emptyList<Throwable>(), crashed)
            // The removal is still recorded after the refused sync, so it can go out with a later
            // one.
            assertTrue(301L in runBlocking { deletions.deletedIds(CacheKey.FAVORITE) })
            // signed in, the next change's sync sends the removal too, and it is then forgotten
            token = "test-token-anna"
            runBlocking { repository.setFavorite(MediaItem(302L, "Другой", SectionRequest.MOVIE, 2021), true) }
            syncAndWait(2)
            // Only the second sync's answer was collected; the refused first call added nothing to
            // sent.
            assertEquals(listOf(LibrarySyncResponse(favorites = listOf(302L), history = emptyList())), sent)
            assertTrue(301L !in runBlocking { deletions.deletedIds(CacheKey.FAVORITE) })
        } finally {
            db.close()
            client.close()
            server.close()
        }
    }
}

/*
 * Builds the feed's dependencies by hand (a StubServer, an ApiService, a Room LibraryDatabase and
 * a WatchRepository), seeds the watch history, then polls ItemRepository.sharedFeed until it
 * leaves EmptyFeed. The feed holds one entry per series in the history: either that series'
 * episode list from the server or null when the server can't give it. The test then calls
 * loadItems for the missing series and checks that the server's hit count did not move.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.videolist.core.data.library.LibraryDatabase
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * The new-episodes feed (ItemRepository): the series of the watch history, each with its episodes
 * from the server (CoroutineBridge kind 3 running ObfuscatedCoroutineAction kind 6); a series the
 * server can't give is null and not asked for again within a minute.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewEpisodesFeedTest {
    @Test
    fun theHistorysSeriesWithTheirEpisodes() {
        val app = RuntimeEnvironment.getApplication()
        val server = StubServer(0, Path.of("stubs/server/data"))
        val client = createHttpClient()
        val api = ApiService(client, JsonCodec, { server.baseUrl() }, { "test-token-anna" }, "device-1", DeviceInfo(), "51")
        val db = Room.databaseBuilder(app, LibraryDatabase::class.java, LibraryOpenDelegate.NAME).build()
        // A scheduler on an IO scope with an empty action; WatchRepository receives it through
        // ScheduleState.
        val scheduler = SyncScheduler(CoroutineScope(Dispatchers.IO)) {}
        val history = WatchRepository(db.libraryDao() as WatchDao, ScheduleState(DeletionLog(app.dataStore), scheduler))
        try {
            runBlocking {
                history.syncProgress(MediaItem(201L, "Долгая зима", SectionRequest.SERIES, 2020), 1, 2, 1000L, 60000L, "Метель", null)
                history.syncProgress(MediaItem(101L, "Тихий берег", SectionRequest.MOVIE, 2019), null, null, 1000L, 60000L, null, null)
                history.syncProgress(MediaItem(299L, "Нет на сервере", SectionRequest.SERIES, 2024), 1, 1, 1000L, 60000L, null, null)
                history.syncProgress(MediaItem(202L, "Ветер перемен", SectionRequest.SERIES, 2023), 1, 1, 1000L, 60000L, "Начало", null)
            }
            val feed = ItemRepository(ContentProvider(api), UserFeedProvider(history))
            val until = System.currentTimeMillis() + 10_000
            // Compared by identity with the EmptyFeed value; each round idles the main looper for
            // 50 ms, and after 10 s of wall time check fails.
            while (feed.sharedFeed.value === EmptyFeed) {
                check(System.currentTimeMillis() < until) { "no feed" }
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            val seasons = feed.sharedFeed.value as List<*>
            val shown = seasons.map { episodes -> (episodes as List<*>?)?.map { (it as Episode).title } }
            println("new-episodes feed: $shown")
            // Four items were seeded, but the movie 101 is left out, so three series remain; their
            // order is the reverse of the series' syncProgress calls: 202, 299, 201.
            assertEquals(3, seasons.size)
            assertEquals(listOf("Начало", "Перемены"), shown[0])
            assertEquals(null, shown[1])
            assertEquals(listOf("Первый мороз", "Метель", "Оттепель", "Весна", "Ледоход"), shown[2])

            // The failed series is not requested again within the minute
            val asked = server.hits("/v1/titles/299")
            // Launched in viewModelScope and run by idling the main looper before the await.
            val again = feed.viewModelScope.async { feed.loadItems(299L) }
            ShadowLooper.idleMainLooper()
            assertEquals(null, runBlocking { again.await() })
            assertEquals(asked, server.hits("/v1/titles/299"))
        } finally {
            // Closes the database, the client and the server even when an assertion failed.
            db.close()
            client.close()
            server.close()
        }
    }
}

/*
 * Drives the feed view model against a local StubServer. The component, built on first use, points
 * the app's settings at that server and stores a token before any view model exists. open builds
 * the feed through a ViewModelProvider, so clearing its store ends it the way leaving the screen
 * would. Robolectric's main looper does not run by itself, so every wait goes through idleUntil,
 * which advances the looper in small steps until the player or UI state matches. Each test
 * releases the shared SimpleCache in its finally block.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.media3.common.Player
import androidx.media3.datasource.cache.SimpleCache
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The vertical feed (PlaybackProgressController): the series from /v1/verticals, the first one's
 * episode played from the server's playlist, its position saved when the feed is left and
 * restored when the feed opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedPlayerTest {
    /**
     * Built with port 0 and the stubs data folder; every URL below is read back from baseUrl
     * rather than written out.
     */
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    /**
     * Checks condition, and between checks idles the main looper by 10 ms and sleeps 5 ms of real
     * time so work on other threads can move too. After 20 s of wall-clock time it fails, putting
     * describe() in the message.
     */
    private fun idleUntil(what: String, describe: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: " + describe() }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /**
     * Runs on first use. runBlocking makes sure the DataStore server override and the token are
     * written before LibraryComponent is built, so its repositories see this server's base URL and
     * a signed-in token.
     */
    private val c by lazy {
        runBlocking {
            app.dataStore.edit { it[SettingsRepository.SERVER_OVERRIDE] = server.baseUrl() }
            AuthStorage(app).store("test-token-anna")
        }
        LibraryComponent(d9(app))
    }
    /**
     * Taken from the component and cast to SimpleCache; the same instance goes to every feed
     * opened in a test and is released at the end.
     */
    private val cache by lazy { c.analyticsSinkProvider.get() as SimpleCache }

    /** The feed for a series as the feed screen makes it, in the given store. */
    private fun open(store: ViewModelStore) = ViewModelProvider(store, object : ViewModelProvider.Factory {
        // Each create returns a new PlaybackProgressController for short-nights, whatever class is
        // asked for; the provider keeps it in the given store, so a fresh store gives a fresh
        // controller.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(PlaybackProgressController(
            PlayerConfig("short-nights"), app, c.apiServiceProvider.get() as ApiService, c.updatesProvider.get() as SessionManager2,
            c.settingsRepositoryProvider.get() as SettingsRepository, cache))
    })[PlaybackProgressController::class.java]

    private fun ui(feed: PlaybackProgressController) = feed.uiState.value as ProgressUiState
    /**
     * Returns a lambda, so the player state, its error cause and the UI message are read at the
     * moment a wait times out, not when it starts.
     */
    private fun describe(feed: PlaybackProgressController) = { "state ${feed.player.playbackState}, error ${feed.player.playerError?.cause}, ui ${ui(feed).message}" }

    @Test
    fun theFeedPlaysAnEpisodeAndResumesWhereItWasLeft() {
        try {
            val first = ViewModelStore()
            // Not made visible, so it stays paused: the positions stay where they are put.
            val feed = open(first)
            idleUntil("ready", describe(feed)) { feed.player.playbackState == Player.STATE_READY }
            val items = ui(feed).items.map { (it as PlaylistEntry).key() }
            println("feed: $items, playing ${feed.player.currentMediaItem?.localConfiguration?.uri}, subtitle size ${feed.progressState.value}")
            // Items are compared by key in the form series|season|episode, as in the expected
            // list.
            assertEquals(listOf("short-nights|1|1", "one-minute|1|1"), items)
            assertEquals("${server.baseUrl()}/files/short-nights-s1e1.m3u8", feed.player.currentMediaItem?.localConfiguration?.uri.toString())
            // The next item's stream is fetched ahead (preload).
            idleUntil("the next stream", describe(feed)) { feed.lruCache.containsKey("one-minute|1|1") }

            // 700 ms is away from the start, so the check after reopening can tell a restored
            // position from a fresh start at 0.
            feed.player.seekTo(700L)
            idleUntil("the seek", describe(feed)) { feed.player.currentPosition == 700L && feed.player.playbackState == Player.STATE_READY }
            // Hiding the feed writes the position that is read on the next line; the value is read
            // before first.clear() so it is seen before the controller is cleared.
            feed.setVisible(false)
            val saved = app.getSharedPreferences("vertical-progress", 0).all
            println("saved position: $saved")
            first.clear()

            val again = open(ViewModelStore())
            idleUntil("ready again", describe(again)) { again.player.playbackState == Player.STATE_READY }
            val position = again.player.currentPosition
            println("restored: position $position ms")
            // The number after the last '|' of the saved entry is the position in ms; a saved
            // value ending in |700 must come back as a player position of 700.
            assertEquals(saved["0|short-nights"].toString().substringAfterLast('|').toLong(), position)
            again.player.release()
        } finally {
            cache.release()
        }
    }

    /** An episode the server can't give shows the server's notice; the retry (IntTask kind 2) asks the server afresh. */
    @Test
    fun anEpisodeThatDoesNotOpenShowsTheNoticeAndIsRetried() {
        // The series was left in a season the server does not have.
        app.getSharedPreferences("vertical-progress", 0).edit().putString("0|short-nights", "3|1|0").commit()
        // The entry 3|1|0 is written before the feed opens, so the very first stream request
        // already asks for the season the server lacks.
        val store = ViewModelStore()
        try {
            val feed = open(store)
            val path = "/v1/verticals/short-nights/stream"
            idleUntil("the notice", describe(feed)) { ui(feed).message != null }
            println("notice: ${ui(feed).message}; items ${ui(feed).items.map { (it as PlaylistEntry).key() }}")
            assertEquals("Нет такой серии", ui(feed).message)
            // Exactly one request to the stream path so far: the notice came from the first
            // answer, not from a retry.
            assertEquals(1, server.hits(path))
            // The retry task runs synchronously through get(). The notice is cleared at once,
            // before the server is asked again, so the wait below sees both the second hit and the
            // notice coming back.
            IntTask(feed, 0, 2.toByte()).get()
            assertEquals(null, ui(feed).message)
            idleUntil("the retry", describe(feed)) { server.hits(path) == 2 && ui(feed).message != null }
        } finally {
            // Clearing the store ends the controller before the cache it uses is released.
            store.clear()
            cache.release()
        }
    }
}

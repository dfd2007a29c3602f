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
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    private fun idleUntil(what: String, describe: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: " + describe() }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun theFeedPlaysAnEpisodeAndResumesWhereItWasLeft() {
        runBlocking {
            app.dataStore.edit { it[SettingsRepository.SERVER_OVERRIDE] = server.baseUrl() }
            AuthStorage(app).store("test-token-anna")
        }
        val c = LibraryComponent(d9(app))
        val cache = c.analyticsSinkProvider.get() as SimpleCache
        fun open(store: ViewModelStore) = ViewModelProvider(store, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(PlaybackProgressController(
                PlayerConfig("short-nights"), app, c.apiServiceProvider.get() as ApiService, c.updatesProvider.get() as SessionManager2,
                c.settingsRepositoryProvider.get() as SettingsRepository, cache))
        })[PlaybackProgressController::class.java]
        fun ui(feed: PlaybackProgressController) = feed.uiState.value as ProgressUiState
        fun describe(feed: PlaybackProgressController) = { "state ${feed.player.playbackState}, error ${feed.player.playerError?.cause}, ui ${ui(feed).message}" }
        try {
            val first = ViewModelStore()
            // Not made visible, so it stays paused: the positions stay where they are put.
            val feed = open(first)
            idleUntil("ready", describe(feed)) { feed.player.playbackState == Player.STATE_READY }
            val items = ui(feed).items.map { (it as PlaylistEntry).key() }
            println("feed: $items, playing ${feed.player.currentMediaItem?.localConfiguration?.uri}, subtitle size ${feed.progressState.value}")
            assertEquals(listOf("short-nights|1|1", "one-minute|1|1"), items)
            assertEquals("${server.baseUrl()}/files/short-nights-s1e1.m3u8", feed.player.currentMediaItem?.localConfiguration?.uri.toString())

            feed.player.seekTo(700L)
            idleUntil("the seek", describe(feed)) { feed.player.currentPosition == 700L && feed.player.playbackState == Player.STATE_READY }
            feed.setVisible(false)
            val saved = app.getSharedPreferences("vertical-progress", 0).all
            println("saved position: $saved")
            first.clear()

            val again = open(ViewModelStore())
            idleUntil("ready again", describe(again)) { again.player.playbackState == Player.STATE_READY }
            val position = again.player.currentPosition
            println("restored: position $position ms, watched ${ui(again).progress}")
            assertEquals(saved["0|short-nights"].toString().substringAfterLast('|').toLong(), position)
            assertEquals(setOf("short-nights|1|1"), ui(again).progress.keys)
            again.player.release()
        } finally {
            cache.release()
        }
    }
}

package unnamed

import android.app.Application
import androidx.room.Room
import app.videolist.core.data.library.LibraryDatabase
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The sources screen of a title, from the stand-in server's source search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SourcesScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()
    private val api = ApiService(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51")
    private val db = Room.databaseBuilder(app, LibraryDatabase::class.java, LibraryOpenDelegate.NAME).build()
    private val history = WatchRepository(
        db.libraryDao() as WatchDao,
        ScheduleState(DeletionLog(app.dataStore), SyncScheduler(CoroutineScope(Dispatchers.IO)) {}),
    )

    @After
    fun stop() {
        ShadowLooper.idleMainLooper()
        db.close()
        client.close()
        server.close()
    }

    private fun open(player: PlaybackState, config: ScreenConfig = ScreenConfig(101)) = SourcesViewModel(
        config,
        DelayProvider(api, ApiClient(client, JsonCodec, { server.baseUrl() }, { null }, "device-1", DeviceInfo(), "51")),
        ScreenFetcher(api, SourceCache(app), java.util.Optional.empty()),
        SourceRepository(HlsPlaylistFetcher(client), { _, _ -> null }, StreamResolver(app, HttpClient2())),
        history,
        player,
        VersionGate(CoroutineScope(Dispatchers.IO), 51, MutableStateFlow(0)),
        DownloadManager(app, TorrentEngine(app, StorageVolumeProvider(app, null)), SafDocumentHelper(app, 0.toByte())),
    )

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // the main looper's clock moves with the wait, so the screen's delays run
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private var shown: ComposeActivity? = null

    private fun show(model: SourcesViewModel, onLanguage: (Any?) -> Unit): UiNode {
        val activity = Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        shown = activity
        ComposeHost.setContent(activity, ComposableLambda(1, true, { c: Any?, _: Any? ->
            SourcesScreen.show(model, ActionHandler { onLanguage(it) }, c as Composer)
            kotlin.Unit
        }))
        ShadowLooper.idleMainLooper()
        return ComposeHost.rootOf(activity)
    }

    @Test
    fun aTitleShowsItsCheckedSourcesPlaysThePreferredVoiceAndReopensFromTheDaysCache() {
        // the voice last played for this title, as the player records it in the history
        runBlocking {
            history.syncProgress(MediaItem(101, "Тихий берег", SectionRequest.MOVIE, 2019), null, null, 60_000, 5_400_000, "MVO", "Многоголосый")
        }
        val player = PlaybackState()
        val screen = open(player)
        waitFor("the preferred source handed to the player") { player.params.value != null }
        waitFor("the cache saved") { SourceCache(app).fileFor("101|0|0").isFile }
        val state = screen.stateScope.value
        println("Sources of «${state.details?.title}»: languages ${state.languages}, preferred voice ${state.preferredVoice}")
        state.rows.forEach { println("  ${it.source.title} (${it.source.providerId}): alive=${it.probe?.alive} height=${it.probe?.height}") }
        state.torrents.forEach { println("  торрент ${it.title}, ${it.seeders} сидов") }

        // the language filter: the Russian rows, the preferred voice first, then by rank; the English source only labels a chip;
        // the Collaps page's row gives way to its Russian dubs
        val titles = listOf("Многоголосый", "LostFilm", "Дубляж", "Дубляж", "Многоголосый MVO")
        assertEquals(titles, state.rows.map { it.source.title })
        assertEquals(listOf("videoseed", "zetflix", "hdvb", "collaps-page", "collaps-page"), state.rows.map { it.source.providerId })
        assertEquals(listOf("Русский", "Английский"), state.languages)
        assertEquals(1, state.torrents.size)
        // the dead source is marked, the others are checked with their heights
        assertEquals(listOf(true, false, true, true, true), state.rows.map { it.probe?.alive })
        assertEquals(listOf(720, null, 1080, 720, 720), state.rows.map { it.probe?.height })
        // the voice last played is picked by itself, once its check finds it alive, and handed to the player
        val request = player.params.value!!
        assertEquals("videoseed", (request.items[request.index].source as Source).providerId)
        // with what its check found: the player opens the checked variant by its stream type
        val checked = (request.source() as OnlineState).probe!!
        assertEquals(PlaylistType.HLS to true, checked.type to checked.url!!.endsWith("src-101-dub-1080.m3u8"))

        // the screen shows the model's state: the chips, the rows in the language (the first commit's
        // rows: language, name, check), the dead one marked, the one handed to the player active, the torrent
        val picked = mutableListOf<Any?>()
        val root = show(screen) { picked += it }
        println("--- sources screen ---\n" + NodeTree.print(root))
        assertTrue(NodeTree.find(root, "ru · LostFilm · не работает") != null)
        assertTrue(NodeTree.find(root, "▶ ru · Многоголосый · 720p") != null)
        assertTrue(NodeTree.find(root, "Тихий берег 2019 WEB-DL 1080p · Торрент · 1080p · ↑42 ↓7") != null)
        assertTrue(NodeTree.click(root, "Английский"))
        assertEquals(listOf<Any?>("Английский"), picked)
        // the source handed to the player opens PlayerActivity for the title
        val started = org.robolectric.Shadows.shadowOf(shown).nextStartedActivity
        assertEquals(app.packageName + "/app.videolist.phone.PlayerActivity", started.component?.flattenToString())
        assertEquals(PlaybackConfig(101L, null, null), PlayerIntent.parse(started))

        // on a screen that picks nothing by itself, a row's click hands its source to the player
        val chooser = PlaybackState()
        val manual = open(chooser, ScreenConfig(101, autoSelect = false))
        waitFor("the rows checked") { manual.stateScope.value.let { s -> !s.searching && s.rows.isNotEmpty() && s.rows.none { it.loading || it.probe == null } } }
        // a dead row's click names it as not answering
        assertTrue(NodeTree.click(show(manual) {}, "ru · LostFilm · не работает"))
        assertEquals("LostFilm не отвечает. Выберите другой источник", manual.stateScope.value.error)
        assertTrue(NodeTree.click(show(manual) {}, "ru · Многоголосый · 720p"))
        waitFor("the clicked source handed to the player") { chooser.params.value != null }
        val chosen = chooser.params.value!!.let { it.items[it.index].source as Source }
        assertEquals("Многоголосый" to "videoseed", chosen.title to chosen.providerId)

        // a second open within the day shows the saved rows, checked again, without a new search
        val again = open(PlaybackState())
        waitFor("the second open") { again.stateScope.value.let { !it.searching && it.rows.firstOrNull()?.probe != null } }
        val reopened = again.stateScope.value
        assertTrue(reopened.rows.all { it.cached })
        // the saved list keeps one source per provider, voice, title and link: both Collaps dubs, which share their link
        assertEquals(titles, reopened.rows.map { it.source.title })
        assertTrue(reopened.rows.first().isPlayable())
        assertNull(reopened.error)

        // the English chip's screen, whose saved row no probe is started for, answers without waiting for one
        val started2 = System.currentTimeMillis()
        val english = open(PlaybackState(), ScreenConfig(101, audioLanguage = "Английский"))
        waitFor("the English screen") { !english.stateScope.value.searching && english.stateScope.value.rows.isNotEmpty() }
        assertTrue(System.currentTimeMillis() - started2 < 8_000)
    }

    @Test
    fun providerPagesGiveTheirDubsAndTheScreenTakesClicksAgainAfterThePlayer() {
        val player = PlaybackState()
        val screen = open(player, ScreenConfig(103, autoSelect = false))
        val checked = { s: SourcesUiState -> !s.searching && s.rows.size == 4 && s.rows.none { it.loading || it.probe == null } }
        waitFor("the pages' dubs checked") { checked(screen.stateScope.value) }
        val state = screen.stateScope.value
        // each page is read by its provider's resolver, its dubs in its place, each checked
        assertEquals(listOf("Дубляж" to "hdvb-playlist", "Кириллица" to "zetflix-playlist", "Многоголосый" to "videoseed-playlist",
            "Одноголосый" to "videoseed-playlist"), state.rows.map { it.source.title to it.source.providerId })
        // a page's dub is named by its title as its voice, which the history keeps and the auto-pick compares
        assertEquals(state.rows.map { it.source.title }, state.rows.map { it.source.voice })
        assertEquals(listOf(true, true, true, false), state.rows.map { it.probe?.alive })
        // a torrent without hdr or dubType is listed
        assertEquals(HdrInfo.SDR to DubKind.UNKNOWN, state.torrents.single().let { it.hdr to it.dubType })

        // a click hands the resolved stream to the player; the screen, paused under it, loads again on its resume
        assertTrue(NodeTree.click(show(screen) {}, "ru · Дубляж · работает"))
        waitFor("the HDVB dub handed to the player") { player.params.value != null }
        assertTrue((player.params.value!!.source() as OnlineState).url.endsWith("/pages/hdvb/hls/city103/index.m3u8"))
        player.params.value = null
        shown!!.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
        shown!!.lifecycle.handleLifecycleEvent(LifecycleEvent.ON_RESUME)
        waitFor("the screen loaded again") { checked(screen.stateScope.value) }
        ShadowLooper.idleMainLooper()
        assertTrue(NodeTree.click(ComposeHost.rootOf(shown!!), "ru · Кириллица · 720p"))
        waitFor("the Zetflix dub handed to the player") { player.params.value != null }
        assertEquals("Кириллица", (player.params.value!!.source() as OnlineState).displayName())
    }

    @Test
    fun aTitleWithoutSourcesSaysSo() {
        val screen = open(PlaybackState(), ScreenConfig(102))
        waitFor("the search") { !screen.stateScope.value.searching && screen.stateScope.value.details != null }
        assertTrue(NodeTree.find(show(screen) {}, "Источники не найдены") != null)
    }
}

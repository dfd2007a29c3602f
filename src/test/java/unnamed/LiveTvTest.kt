/*
 * Exercises live TV through Robolectric, with a StubServer serving files under stubs/server/data
 * and reached through an ApiService. Each test instance gets its own server, HTTP client and
 * SettingsRepository, and stop closes them afterwards. Tests build TvGuideRepository instances
 * through repository() and count requests per server path to show which calls reach the network
 * and which are answered from stored state. The player test goes through play(), which pumps the
 * main looper until a StreamPlayerViewModel reaches a wanted ChannelPlayerState.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.edit
import java.nio.file.Path
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** Live TV against the stand-in server: channels and the guide for a region, favourites, the channel player's failover. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveTvTest {
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()
    private val api = ApiService(client, JsonCodec, { server.baseUrl() }, { "test-token-anna" }, "device-1", DeviceInfo(), "51")
    private val context = RuntimeEnvironment.getApplication()
    private val settings = SettingsRepository(context)

    @After
    fun stop() {
        client.close()
        server.close()
    }

    /**
     * Builds a new TvGuideRepository on every call, sharing api, settings and context; a second
     * instance sees only what the first one stored, which is how the tests check that the guide
     * file and the favourite set persist.
     */
    private fun repository() = TvGuideRepository(api, HttpClient2(), settings, context)

    @Test
    fun channelsAndGuideForTheRegionThenUnchanged() = runBlocking {
        // The zone is stored before the repository is built, and currentRegion derives the zone
        // id, country and date from it.
        settings.setTvBroadcastZone(TvTimeZone.YEKATERINBURG)
        val repo = repository()
        val region = repo.currentRegion()
        // The date is taken from the region itself because it depends on the day the test runs;
        // only the zone id and the country are fixed.
        assertEquals(GuideRegion("Asia/Yekaterinburg", "RU", region.date), region)
        // The erotic channel stays hidden while adult content is off.
        assertEquals(listOf("first", "culture", "news", "retro"), repo.getFavoriteGuide(0).items.map { it.id })
        // refreshGuide returns a nullable guide; the !! fails the test when nothing was fetched.
        val guide = repo.refreshGuide()!!
        // The server's guide is today's where the zone is.
        assertEquals(region.date.toString(), guide.date)
        assertEquals(1, server.hits("/v1/tv/guide"))
        // A fresh guide is not asked for again.
        repo.refreshGuide()
        assertEquals(1, server.hits("/v1/tv/guide"))

        // A day later the stored ETag is sent, the server answers 304 and the stored guide stays.
        val stored = HttpClient2().decodeConfig(repo.getGuideFile().readText())
        // fetchedAt is moved back 90,000,000 ms, which is 25 hours, and written back, so the
        // stored guide counts as older than a day while its etag stays.
        repo.getGuideFile().writeText(HttpClient2().encodeConfig(stored.copy(fetchedAt = stored.fetchedAt - 90_000_000L)))
        // A fresh repository reads the rewound file; the guide it returns must equal the first one
        // even though the server is asked again.
        assertEquals(guide, repository().refreshGuide())
        assertEquals(2, server.hits("/v1/tv/guide"))
        val after = HttpClient2().decodeConfig(repo.getGuideFile().readText())
        assertEquals(stored.etag, after.etag)
        // The timestamp has moved forward past the rewound value, so an unchanged answer still
        // refreshes fetchedAt.
        assertTrue(after.fetchedAt > stored.fetchedAt - 90_000_000L)
    }

    @Test
    fun favouriteChannelIsStoredAndListedFirst() {
        val repo = repository()
        val channels = runBlocking {
            settings.setTvBroadcastZone(TvTimeZone.MOSCOW)
            // With adult content on, the guide yields five streams, one more than the four ids
            // checked with it off in the previous test.
            context.dataStore.edit { it[SettingsRepository.SHOW_EROTICA] = true }
            // Each stream is resolved with an empty list as its second argument; the results are
            // the channels the screen is drawn from below.
            repo.getFavoriteGuide(0).streams.map { repo.resolveNowAndNext(it, emptyList()) }
        }
        assertEquals(5, channels.size)
        // Новости 24 is in the guide only under another feed, so its schedule is asked for.
        assertEquals(1, server.hits("/v1/tv/schedule/news"))
        // toggleChannel adds news to the favourite set on the same repository whose channelsState
        // the screen reads below.
        repo.toggleChannel("news")
        // Stored: a new repository reads it back.
        assertEquals(setOf("news"), repository().channelsState.value)
        val played = mutableListOf<String>()
        val moscow = java.time.ZoneId.of("Europe/Moscow")
        // The block takes two untyped arguments, casts the first to Composer and ignores the
        // second.
        val block: (Any?, Any?) -> Any? = { composer, _ ->
            LiveTvScreen.content(channels, repo.channelsState.value, moscow, { played.add(it.id) }, { repo.toggleChannel(it) }, composer as Composer)
            kotlin.Unit
        }
        val screen = ComposableLambda(1, true, block)
        val activity = org.robolectric.Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        ComposeHost.setContent(activity, screen)
        val root = ComposeHost.rootOf(activity)
        // The printed tree is the text that the ordering checks and the label checks below search.
        val printed = NodeTree.print(root)
        println("live-TV screen:\n$printed")
        // Checks the order: the favourites heading, then the favourite channel, then the heading
        // of the full list.
        assertTrue(printed.indexOf("Избранное") < printed.indexOf("Новости 24") && printed.indexOf("Новости 24") < printed.indexOf("Все каналы"))
        assertTrue(printed.contains("Первый — сейчас:") && printed.contains("Ночной"))
        // Clicking the unstarred Культура toggles it into the set, which then holds both ids.
        assertTrue(NodeTree.click(root, "☆ Культура"))
        assertEquals(setOf("news", "culture"), repo.channelsState.value)
        // The label is rebuilt from the first channel's nowTitle, formatted by
        // LiveTvScreen.programme in the Moscow zone, so it matches the screen's text exactly.
        assertTrue(NodeTree.click(root, "Первый — сейчас: " + LiveTvScreen.programme(channels[0].nowTitle!!, moscow)))
        assertEquals(listOf("first"), played)
    }

    @Test
    @Config(application = app.videolist.phone.PhoneApplication::class)
    fun theCatalogueOpensTheChannelsAndAChannelsPlayerStepsToTheNextChannel() = Start.Host(null).use { host ->
        fun waitFor(text: String) {
            // Runs up to eight idle steps and stops early once the text appears; the assertion
            // then prints the whole tree if it is still missing.
            repeat(8) { if (!host.tree.contains(text)) host.act("idle") }
            assertTrue(host.tree, host.tree.contains(text))
        }
        host.act("approve")
        host.act("click Каталог")
        host.act("click Каналы")
        // the guide's programme now and next, at their times in the TV zone (the device's: UTC)
        val first = Regex("\"(Первый — сейчас: \\d\\d:\\d\\d [^\"]+)\"").find(host.tree)
        assertTrue(host.tree, first != null && host.tree.contains("\"далее: "))
        host.act("click ☆ Культура")
        // The starred Культура must be present (index at least 0) and must come before the Все
        // каналы heading.
        assertTrue(host.tree.indexOf("★ Культура") in 0 until host.tree.indexOf("Все каналы"))
        host.act("click " + first!!.groupValues[1])
        // the missing playlist fails, the channel's second stream plays
        waitFor("В эфире · источник 2 из 2")
        // the picture shows the model's player, on the stream that plays
        assertTrue(host.tree, host.tree.contains("Node Video contentDescription=Видео resizeMode=fit scale=1.0 media=play.m3u8"))
        // the list's next channel
        host.act("click Другой канал")
        waitFor("\"Культура\"")
        waitFor("В эфире · источник 1 из 1")
        host.act("click Назад к каналам")
        assertTrue(host.tree.contains("key=LiveTvRoute"))
    }

    /**
     * Builds a StreamPlayerViewModel on channelId and blocks until `until` accepts its
     * playerState. The page extractor always returns null. Each round idles the main looper for 10
     * ms, then sleeps 5 ms of real time so work on other threads can advance. After 30 s of wall
     * time, check fails and reports the last state.
     */
    private fun play(channelId: String, until: (ChannelPlayerState) -> Boolean): StreamPlayerViewModel {
        val channels = StreamRepository().apply { selectedId = channelId }
        val pages = object : ContinuationOwner {
            override suspend fun extract(page: SourcePage): String? = null
        }
        val session = SessionManager2(context, api, settings, Optional.of(DeviceInfo()), Optional.of(DeviceClass.INSTANCE))
        val model = StreamPlayerViewModel(channels, context, repository(), session, pages, settings)
        val deadline = System.currentTimeMillis() + 30_000
        while (!until(model.playerState.value)) {
            check(System.currentTimeMillis() < deadline) { "still " + model.playerState.value }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        return model
    }

    @Test
    fun channelPlayerFailsOverFromTheBrokenStream() {
        runBlocking { settings.setTvBroadcastZone(TvTimeZone.MOSCOW) }
        val model = play("first") { it.status == ConnectionStatus.Playing }
        val state = model.playerState.value
        println("channel player: " + state.stream?.name + ", errors " + state.errors + ", source " + state.sourceIndex + " of " + state.sourceCount + " (" + state.sourceLabel + "), " + state.status)
        assertEquals("first", state.stream?.id)
        assertEquals(listOf("ERROR_CODE_IO_BAD_HTTP_STATUS"), state.errors)
        // the queue (PriorityStore) refilled once with the channel's two streams, the broken one first
        assertEquals(2 to 2, state.sourceIndex to state.sourceCount)
        assertEquals("/files/play.m3u8", model.player.currentMediaItem?.localConfiguration?.uri?.path)
        // Stops the first model before a second one is built for the next channel.
        model.stop()

        // A channel whose only stream fails is reported unavailable once the queue runs out.
        val lost = play("retro") { it.status == ConnectionStatus.Unavailable && it.stream != null }
        println("channel player: " + lost.playerState.value.stream?.name + ", errors " + lost.playerState.value.errors + ", " + lost.playerState.value.status)
        assertEquals(listOf("ERROR_CODE_IO_BAD_HTTP_STATUS"), lost.playerState.value.errors)
        // Index 1: the channel has a single source, so no second one was tried.
        assertEquals(1, lost.playerState.value.sourceIndex)
        lost.stop()
    }
}

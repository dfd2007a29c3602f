package unnamed

import android.app.Application
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.text.CuesWithTiming
import java.nio.file.Path
import androidx.datastore.preferences.core.edit
import androidx.media3.datasource.cache.SimpleCache
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerTest {
    private val server = StubServer(0, Path.of("stubs/server/data"))

    @After
    fun stop() = server.close()

    /** AppCoroutine label 22 downloads an external subtitle file and SubtitleParser reads it. */
    private fun load(name: String): List<CuesWithTiming> {
        @Suppress("UNCHECKED_CAST")
        return AppCoroutine("${server.baseUrl()}/files/$name", emptyMap<String, String>(), null)
            .invokeSuspend(UnitValue.INSTANCE) as List<CuesWithTiming>
    }

    @Test
    fun externalSubtitlesLoadAndParseInBothFormats() {
        for (name in listOf("play.vtt", "play.srt")) {
            val cues = load(name)
            println("$name: " + cues.map { "${it.startTimeUs / 1000}+${it.durationUs / 1000} ms ${it.cues.map { c -> c.text.toString() }}" })
            assertEquals(name, listOf(200_000L, 1_000_000L), cues.map { it.startTimeUs })
            assertEquals(name, listOf(800_000L, 900_000L), cues.map { it.durationUs })
            assertEquals(name, "Первая строка", cues[0].cues.single().text.toString())
            assertEquals(name, "Вторая строка\nи третья", cues[1].cues.single().text.toString())
        }
    }

    init {
        // Robolectric has no codecs: an AAC decoder that passes the samples through lets the audio
        // renderer take the stream's audio (there is none for video, so that track stays unselected).
        // It hands out whole 4-byte frames: the audio sink reads its output as PCM.
        val format = android.media.MediaFormat().apply { setString(android.media.MediaFormat.KEY_MIME, "audio/mp4a-latm") }
        val caps = org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(format).setIsEncoder(false).build()
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(
            org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder().setName("test.aac").setCapabilities(caps).build())
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("test.aac", org.robolectric.shadows.ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output ->
            input.limit(input.position() + input.remaining() / 4 * 4)
            output.put(input)
        })
    }

    private var describe: () -> String = { "" }

    /**
     * Runs the main looper (where the player calls back) until the condition holds; the clock moves
     * with it, so the player's own threads run their delayed work.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: " + describe() }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun theServersStreamPlaysAndSeekStepsStayInsideTheClip() {
        val exo = ExoPlayer.Builder(RuntimeEnvironment.getApplication())
            .setSeekBackIncrementMs(10_000).setSeekForwardIncrementMs(10_000).build()
        val player = m71(exo)
        try {
            player.setMediaItem(MediaItem.fromUri("${server.baseUrl()}/files/play.m3u8"))
            player.prepare()
            describe = { "state ${player.playbackState}, error ${player.playerError?.cause}" }
            idleUntil("ready") { player.playbackState == Player.STATE_READY }
            val variants = player.currentTracks.groups.flatMap { g -> (0 until g.length).map { g.getTrackFormat(it) } }
                .filter { it.height > 0 }.map { "${it.width}x${it.height}" }
            println("ready: duration ${player.p()} ms, position ${player.k()} ms, variants $variants")
            assertEquals(listOf("96x54", "192x108"), variants)
            assertTrue(player.p() in 1_900L..2_100L)

            // A step forward past the end stops at the duration; a step back from there stops at 0.
            SeekAction(player, 0.toByte()).c(1)
            println("after a step forward: ${player.k()} ms")
            assertTrue(player.k() >= player.p() - 1)
            SeekAction(player, 0.toByte()).c(-1)
            assertEquals(0L, player.k())
            SeekAction(player, 1.toByte()).c(700L)
            assertEquals(700L, player.k())
        } finally {
            exo.release()
        }
    }

    /**
     * The player job: the sources screen's request for an online source opens in VideoPlayer, the
     * stream gets ready, a seek step applies, a pause saves the position to the library, and a new
     * player for the same title starts from it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val c by lazy {
        runBlocking { app.dataStore.edit { it[SettingsRepository.SERVER_OVERRIDE] = server.baseUrl() } }
        LibraryComponent(d9(app))
    }
    private val state by lazy { c.playbackStateProvider.get() as PlaybackState }
    private val cache by lazy { c.analyticsSinkProvider.get() as SimpleCache }
    private val saves by lazy { c.cacheProviderProvider.get() as CacheProvider }

    /** A player for a title (101 unless named) as the app makes it, from LibraryComponent's singletons. */
    private fun open(id: Long = 101L, season: Int? = null, episode: Int? = null) = VideoPlayer(PlaybackConfig(id, season, episode), app, state, saves, c.screenFetcherProvider.get() as ScreenFetcher,
        c.settingsRepositoryProvider.get() as SettingsRepository, c.updatesProvider.get() as SessionManager2,
        c.torrentEngineProvider.get() as TorrentEngine, c.repositoryProvider.get() as DownloadManager, cache)

    private fun online(file: String, voice: String, provider: String) = GenericItem(Source(
        links = listOf(StreamLink("1080p", "${server.baseUrl()}/files/$file", "1080p")), id = provider, providerId = provider,
        title = voice, voice = voice, quality = 1080), false)

    @Test
    fun videoPlayerOpensTheRequestedSourceSeeksAndSavesItsPosition() {
        val player = open()
        try {
            val url = "${server.baseUrl()}/files/play.m3u8"
            state.params.value = PlaybackRequest(TitleDetails(101L, "Тихий берег"), null, null, listOf(online("play.m3u8", "Дубляж", "hdvb")), 0, false, null)
            describe = { "state ${player.engine.playbackState}, error ${player.engine.playerError?.cause}, ui ${player.uiState.value.message}" }
            idleUntil("ready") { player.engine.playbackState == Player.STATE_READY }
            val ui = player.uiState.value
            println("ready: ${player.engine.currentMediaItem?.localConfiguration?.uri}, duration ${player.engine.p()} ms, " +
                "failed ${ui.failed}, audio ${ui.audio}, qualities ${ui.qualities}")
            assertEquals(url, player.engine.currentMediaItem?.localConfiguration?.uri.toString())

            SeekAction(player.engine, 1.toByte()).c(700L)
            // The quality cap: 108 lines allow 192x192 at most; the link stays the same, so nothing reopens.
            player.uiState.value = player.uiState.value.copy(qualityCap = 108)
            player.applyPictureLimit(false)
            val limits = player.engine.trackSelectionParameters
            println("after a seek to 700 ms and the cap of 108 lines: position ${player.engine.k()} ms, " +
                "max video ${limits.maxVideoWidth}x${limits.maxVideoHeight}, qualityCap ${player.uiState.value.qualityCap}")
            assertEquals(192, limits.maxVideoHeight)
            player.engine.K(false)
            idleUntil("the saved position") { runBlocking { saves.progress.find(101L)?.position } == 700L }
            println("paused: position ${player.engine.k()} ms, saved ${runBlocking { saves.progress.find(101L) }}")
            // The history entry keeps the voice and the source's name played (the sources screen picks by the voice).
            val saved = runBlocking { saves.progress.find(101L) }!!
            assertEquals(listOf("Дубляж", "Дубляж"), listOf(saved.episodeTitle, saved.episodeImage))

            // The speed menu's setter stores 1.5 (CoroutineInvoker kind 1) and the player takes it from the settings.
            CoroutineBuilders.launch(FileUtils2.viewModelScope(player), null, null, CoroutineInvoker(player, 1.5f, null, 1), 3)
            idleUntil("the speed") { player.engine.playbackParameters.speed == 1.5f }
            println("after the speed change: speed ${player.engine.playbackParameters.speed}, stored ${player.preferences.value.playbackSpeed}")
            println("player state: ${player.uiState.value}")
        } finally {
            player.release()
        }
        val again = open()
        try {
            assertEquals(700L, runBlocking { again.getResumePosition() })
        } finally {
            again.release()
            cache.release()
        }
    }

    /** A request (title 102, so its saved place stays apart from 101's) for the torrent whose seed (in the stand-in's seed folder) is the server's play.mp4 (H.264 and AAC). */
    private fun requestTorrent() {
        System.setProperty("jlibtorrent.seeds", java.io.File("stubs/server/data/files").absolutePath)
        val hash = "055e79ae99408910404eedd6b4103e0deda6741a"
        val torrent = TorrentSource(20479, "play", emptyList<String>(), hash, "magnet:?xt=urn:btih:$hash", 9914L, 1, 0, 108,
            null, null, null, emptyList<String>(), emptyList<Int>(), null, null, null, null, emptyList<String>())
        state.params.value = PlaybackRequest(TitleDetails(102L, "Тихий берег"), null, null, listOf(GenericItem(torrent, false)), 0, false, null)
    }

    /**
     * A torrent: the request's TorrentSource opens through TorrentEngine, and ExoPlayer reads the
     * stream's torrent:// URI through TorrentDataSource until it is ready (with an H.264 decoder
     * that passes the samples through like the AAC one).
     */
    @Test
    fun aTorrentSourcePlaysThroughTheTorrentDataSource() {
        val format = android.media.MediaFormat().apply { setString(android.media.MediaFormat.KEY_MIME, "video/avc") }
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder().setName("test.avc")
            .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
                .setColorFormats(intArrayOf(android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
                .setProfileLevels(arrayOf(android.media.MediaCodecInfo.CodecProfileLevel().apply { profile = 1; level = 512 })).build()).build())
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("test.avc",
            org.robolectric.shadows.ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) })
        // media3 keeps the decoders it found per MIME type; the next test's codec list has no H.264.
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache()
        val player = open(102L)
        try {
            requestTorrent()
            describe = { "state ${player.engine.playbackState}, error ${player.engine.playerError?.cause}, ui ${player.uiState.value}" }
            idleUntil("ready") { player.engine.playbackState == Player.STATE_READY }
            val stream = player.activeSession!!
            println("torrent ready: ${player.engine.currentMediaItem?.localConfiguration?.uri} (${stream.name}), duration ${player.engine.p()} ms, " +
                "message ${player.uiState.value.message}, preparingTorrent ${player.uiState.value.preparingTorrent}")
            assertEquals(stream.uri, player.engine.currentMediaItem?.localConfiguration?.uri)
            assertEquals(listOf(null, false), listOf(player.uiState.value.message, player.uiState.value.preparingTorrent))
        } finally {
            player.release()
            cache.release()
            androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache()
        }
    }

    /** A torrent file whose video this device can't decode (no H.264 decoder here) stops with the file's notice. */
    @Test
    fun aTorrentFileWhoseVideoTheDeviceCantDecodeStopsWithItsNotice() {
        val player = open(102L)
        try {
            requestTorrent()
            describe = { "state ${player.engine.playbackState}, ui ${player.uiState.value}" }
            idleUntil("the notice") { player.uiState.value.failed }
            println("no H.264 decoder: ${player.uiState.value.message}; state ${player.engine.playbackState}")
            assertEquals("Видео в «play.mp4» не воспроизводится на этом устройстве: выберите другую раздачу", player.uiState.value.message)
            assertEquals(Player.STATE_IDLE, player.engine.playbackState)
        } finally {
            player.release()
            cache.release()
        }
    }

    /** Failover ranks the server's rows, which name no quality, by their check's height, else their link's. */
    @Test
    fun failoverRanksRowsByTheirCheckedOrLinkedQuality() {
        fun row(quality: String, probe: SourceResult?) = GenericItem(Source(links = listOf(StreamLink(quality, "x.m3u8", quality)), id = quality, title = "Дубляж"), false, probe)
        val items = listOf(row("720p", null), row("page", SourceResult(true, 1080, 0L)), row("480p", null))
        val request = PlaybackRequest(TitleDetails(101L, "Тихий берег"), null, null, items, 2, false, null)
        assertEquals(1, SourceSwitcher.pickBest(listOf(0, 1), request, SourceSelector(request, 10)))
    }

    /** Failover: the first source answers 404, the player marks it failed and plays the next one, with the code's notice. */
    @Test
    fun aSourceThatAnswers404FailsOverToTheNextWithTheNotice() {
        val player = open()
        try {
            val items = listOf(online("none.m3u8", "Дубляж", "hdvb"), online("play.m3u8", "Дубляж", "zetflix"))
            state.params.value = PlaybackRequest(TitleDetails(101L, "Тихий берег"), null, null, items, 0, false, null)
            describe = { "state ${player.engine.playbackState}, error ${player.engine.playerError?.cause}, ui ${player.uiState.value.message}" }
            idleUntil("the next source") { state.params.value?.index == 1 && player.engine.playbackState == Player.STATE_READY }
            val request = state.params.value!!
            println("failover: ${player.uiState.value.message}; failed ${request.items.map { it.isFailed() }}, " +
                "playing ${player.engine.currentMediaItem?.localConfiguration?.uri}")
            assertEquals("Источник не отвечает — переключаем на Дубляж 1080p", player.uiState.value.message)
            assertEquals(listOf(true, false), request.items.map { it.isFailed() })

            // When every candidate has failed, the notice asks for another source and the player shows the failure.
            val dead = listOf(online("none.m3u8", "Дубляж", "hdvb"), online("none-2.m3u8", "MVO", "videoseed"))
            state.params.value = PlaybackRequest(TitleDetails(101L, "Тихий берег"), null, null, dead, 0, false, null)
            idleUntil("both failed") { state.params.value!!.items.all { it.isFailed() } && player.uiState.value.failed }
            println("no source left: ${player.uiState.value.message}")
            assertEquals("Источник не отвечает. Выберите другой источник.", player.uiState.value.message)
        } finally {
            player.release()
            cache.release()
        }
    }

    /**
     * On a metered network (Robolectric's default one is mobile) the picture is capped at 720p only
     * with «Экономить мобильный трафик» on: the episode's 1080p link plays, and the setting switched
     * on reopens it on the 720p link.
     */
    @Test
    fun theMeteredCapFollowsTheSaveMobileDataSetting() {
        val player = open(201L, 1, 1)
        try {
            val links = listOf("1080", "720").map { StreamLink("${it}p", "${server.baseUrl()}/files/winter-s1e1-$it.m3u8", "${it}p") }
            val item = GenericItem(Source(links = links, id = "hdvb", providerId = "hdvb", title = "Дубляж", voice = "Дубляж", quality = 1080), false)
            state.params.value = PlaybackRequest(TitleDetails(201L, "Долгая зима"), 1, 1, listOf(item), 0, false, null)
            val uri = { player.engine.currentMediaItem?.localConfiguration?.uri.toString() }
            describe = { "playing ${uri()}, ui ${player.uiState.value}" }
            idleUntil("the 1080p link") { uri().endsWith("-1080.m3u8") }
            runBlocking { app.dataStore.edit { it[SettingsRepository.MOBILE_DATA_720] = true } }
            idleUntil("the 720p link") { uri().endsWith("-720.m3u8") }
            println("metered, saving data: ${uri()}, limit ${player.getPictureLimit()}")
            assertEquals(720, player.getPictureLimit())
        } finally {
            player.release()
            cache.release()
        }
    }

    /**
     * A season torrent opened for episode 1 plays its E01 file (the larger E02 is not taken; no H.264
     * decoder here, so it stops with the file's notice), and a torrent no peer answers ends after a
     * minute with describeError's notice.
     */
    @Test
    fun aSeasonTorrentOpensTheEpisodesFileAndOneWithoutPeersEndsWithTheTimeoutNotice() {
        System.setProperty("jlibtorrent.seeds", java.io.File("stubs/server/data/torrents").absolutePath)
        val player = open(201L, 1, 1)
        fun request(hash: String) {
            val torrent = TorrentSource(20479, "Долгая зима", emptyList<String>(), hash, "magnet:?xt=urn:btih:$hash", 11550L, 1, 0, 720,
                null, null, null, emptyList<String>(), listOf(1), null, null, null, null, emptyList<String>())
            state.params.value = PlaybackRequest(TitleDetails(201L, "Долгая зима"), 1, 1, listOf(GenericItem(torrent, false)), 0, false, null)
        }
        try {
            request("e57a59f585060dcbfb92a629b05724b5ea82c657")
            describe = { "ui ${player.uiState.value}" }
            idleUntil("the file's notice") { player.uiState.value.failed }
            println("season torrent, episode 1: ${player.uiState.value.message}")
            assertEquals("Видео в «Dolgaya.Zima.S01E01.mp4» не воспроизводится на этом устройстве: выберите другую раздачу", player.uiState.value.message)

            request("3f786850e387550fdab836ed7e6dc881de23001b")
            idleUntil("the torrent's preparing") { player.uiState.value.preparingTorrent }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(TorrentEngine.PEER_TIMEOUT_MS + 1000))
            idleUntil("the timeout's notice") { player.uiState.value.failed }
            println("no peers: ${player.uiState.value.message}")
            assertEquals("Раздача не отвечает: за минуту никто не прислал данные", player.uiState.value.message)
        } finally {
            player.release()
            cache.release()
        }
    }
}

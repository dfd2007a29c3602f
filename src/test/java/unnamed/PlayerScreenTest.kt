package unnamed

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import app.videolist.phone.PhoneApplication
import app.videolist.phone.PlayerActivity
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// PlayerActivity against the stand-in server: the request the sources screen leaves in PlaybackState
// and the intent naming its title open the server's stream, and the player screen shows it.
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    private val server = StubServer(0, Path.of("stubs/server/data"))

    @After
    fun stop() = server.close()

    init {
        // Robolectric has no codecs: an AAC decoder that passes the samples through (as PlayerTest).
        val format = android.media.MediaFormat().apply { setString(android.media.MediaFormat.KEY_MIME, "audio/mp4a-latm") }
        val caps = org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(format).setIsEncoder(false).build()
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(
            org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder().setName("test.aac").setCapabilities(caps).build())
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("test.aac",
            org.robolectric.shadows.ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) })
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    private fun idleUntil(what: String, describe: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: " + describe() }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun anIntentOpensTheServersStreamInThePlayerWhoseControlsHideAfterFourSecondsOfPlaying() {
        val app = RuntimeEnvironment.getApplication() as PhoneApplication
        runBlocking { app.dataStore.edit { it[SettingsRepository.SERVER_OVERRIDE] = server.baseUrl() } }
        val component = app.generatedComponent() as LibraryComponent
        val url = "${server.baseUrl()}/files/play.m3u8"
        val source = Source(links = listOf(StreamLink("1080p", url, "1080p"), StreamLink("720p", url, "720p")), title = "Сервер 1",
            subtitles = listOf(ExternalSubtitle("Русские (файл)", "ru", "${server.baseUrl()}/files/play.vtt")))
        (component.playbackStateProvider.get() as PlaybackState).params.value =
            PlaybackRequest(TitleDetails(101L, "Тихий берег"), null, null, listOf(GenericItem(source, false)), 0, false, null)

        val intent = Intent(app, PlayerActivity::class.java).putExtra("id", 101L)
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(PlaybackConfig(101L, null, null), activity.playbackItem.value)
        val model = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<VideoPlayer>().single()
        val player = model.engine
        val tree = { NodeTree.print(ComposeHost.rootOf(activity)) }
        val describe = { "state ${player.playbackState}, error ${player.playerError?.cause}\n" + tree() }

        idleUntil("playing", describe) { player.playbackState == Player.STATE_READY && model.uiState.value.playing }
        val playing = tree()
        println("== playing the server's stream\n$playing")
        assertTrue(playing, playing.contains("\"Тихий берег\"") && playing.contains("\"Пауза\"") && playing.contains("/ 0:02\""))

        // Four seconds of playing with no panel open hide the controls; a tap shows them again. The 2 s
        // clip plays at a quarter of its speed, so that it still plays then on a machine quick to decode it.
        player.setPlaybackSpeed(0.25f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4_100))
        val hidden = tree()
        println("== after 4 s\n$hidden")
        assertTrue(hidden, hidden.contains("contentDescription=Показать управление") && !hidden.contains("\"Пауза\""))
        fun click(text: String) {
            assertTrue(text, NodeTree.click(ComposeHost.rootOf(activity), text))
            shadowOf(Looper.getMainLooper()).idle()
        }
        click("Показать управление")
        assertTrue(tree().contains("\"Пауза\""))

        // The image settings' panel: a resize mode chosen shows its description.
        click("Настройки изображения")
        click("Обрезать")
        val image = tree()
        println("== the image settings, cropped\n$image")
        assertTrue(image, image.contains("\"На весь экран с обрезкой краёв\""))
        click("Закрыть")

        // The quality menu caps the picture at the height chosen, marked "Сейчас"; the source opened
        // again at that height keeps a pause.
        click("Пауза")
        val item = player.currentMediaItem
        click("Качество")
        click("720p")
        assertEquals(720, model.uiState.value.qualityCap)
        idleUntil("the source opened again", describe) { player.currentMediaItem !== item && player.playbackState == Player.STATE_READY }
        assertTrue(tree(), !player.playWhenReady)
        click("Качество")
        val quality = tree()
        println("== the quality menu after 720p\n$quality")
        assertTrue(quality, quality.contains("\"720p\"\n") && quality.contains("\"Сейчас\""))
        click("Закрыть")

        // The player's settings panel: its speed slider stores 150 % and the player takes it; a resize mode shows its description.
        click("Настройки плеера")
        fun slider(node: UiNode): UiNode? = if (node.semantics["contentDescription"] == "Скорость" && node.onTextInput != null) node
            else node.children.filterIsInstance<UiNode>().firstNotNullOfOrNull { slider(it) }
        slider(ComposeHost.rootOf(activity))!!.onTextInput.invoke("150")
        idleUntil("the speed", describe) { player.playbackParameters.speed == 1.5f && tree().contains("\"150 %\"") }
        click("Растянуть")
        click("Крупные")
        val settings = tree()
        println("== the player's settings at 150 %, stretched, large subtitles\n$settings")
        assertTrue(settings, settings.contains("\"Настройки плеера\"") && settings.contains("\"На весь экран с изменением пропорций\"")
            && settings.contains("subtitles=Крупные"))

        // The subtitles' panel lists the source's file, which loads when chosen; «Позже +» shifts it by half a second.
        click("Субтитры")
        click("Русские (файл)")
        idleUntil("the file's cues", describe) { model.uiState.value.subtitleCues.isNotEmpty() }
        assertEquals(1, server.hits("/files/play.vtt"))
        click("Субтитры")
        click("Позже +")
        click("Позже +")
        assertEquals(1000L, model.uiState.value.subtitleShiftMs)
        assertTrue(tree(), tree().contains("\"+1,0 с\""))
        controller.pause().stop().destroy()
    }

    @Test
    fun oneInstanceIsKeptAnIntentWithoutATitleClosesItAndPictureInPictureEndsWithTheStop() {
        val app = RuntimeEnvironment.getApplication() as PhoneApplication
        runBlocking { app.dataStore.edit { it[SettingsRepository.SERVER_OVERRIDE] = server.baseUrl() } }
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        fun open(intent: Intent) = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        fun title(id: Long) = Intent(app, PlayerActivity::class.java).putExtra("id", id)

        assertTrue(open(Intent(app, PlayerActivity::class.java)).get().isFinishing)

        val first = open(title(101L))
        val second = open(title(102L).putExtra("season", 1).putExtra("episode", 2))
        assertTrue(first.get().isFinishing)
        assertEquals(PlaybackConfig(102L, 1, 2), second.get().playbackItem.value)
        // A new intent without a title leaves the item; one with a title replaces it.
        second.newIntent(Intent(app, PlayerActivity::class.java))
        assertEquals(PlaybackConfig(102L, 1, 2), second.get().playbackItem.value)
        second.newIntent(title(103L))
        assertEquals(PlaybackConfig(103L, null, null), second.get().playbackItem.value)

        assertTrue(NodeTree.click(ComposeHost.rootOf(second.get()), "Картинка в картинке"))
        assertTrue(second.get().isInPictureInPictureMode)
        second.pause().stop()
        assertTrue(second.get().isFinishing)
        second.destroy()
    }
}

package unnamed

import android.app.Application
import androidx.media3.extractor.text.CuesWithTiming
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}

package unnamed

import android.app.Application
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The stream resolvers that run without a WebView, on the stand-in server's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamResolversTest {
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()

    @After
    fun stop() {
        client.close()
        server.close()
    }

    // The resolver's host is this server's /pages/vixsrc: the fetch the caller hands in points it here.
    private val fetchText: suspend (String, Map<String, String>) -> String? = { url, headers ->
        val response = client.get(url.replace("https://vixsrc.to", server.baseUrl() + "/pages/vixsrc")) {
            headers.forEach { (k, v) -> header(k, v) }
        }
        if (response.status.isSuccess()) response.bodyAsText() else null
    }

    @Test
    fun vixSrcTurnsTheApiAnswerIntoItsMasterPlaylist() = runBlocking {
        val input = "https://vixsrc.to/api/movie/tt0111161"
        val stream = VixSrcResolver.resolveStream(input, fetchText)!!
        println("VixSrcResolver: $input -> ${stream.url} (${stream.qualityLabel}p)")
        // the embed page's token and expiry, the empty asn left out, and ub=1
        assertEquals("https://vixsrc.to/playlist/4242?token=a1B2c3&expires=1893456000&ub=1", stream.url)
        assertEquals(1080, stream.qualityLabel)
        assertEquals("https://vixsrc.to/embed/4242", stream.headers["Referer"])
        // an embed page without window.masterPlaylist, and a playlist that is not #EXTM3U
        assertNull(VixSrcResolver.resolveStream("https://vixsrc.to/api/movie/tt0068646", fetchText))
        assertNull(VixSrcResolver.resolveStream("https://vixsrc.to/api/movie/tt0071562", fetchText))
    }
}

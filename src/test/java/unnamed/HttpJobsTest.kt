/*
 * Exercises the app's HTTP helpers against a StubServer serving the stubs data folder:
 * PingClient's timed GET and form POST, HlsPlaylistFetcher's master playlist probe,
 * FileDownloader's handling of 206, 416 and 200 answers, and subtitleLoader as a
 * content-negotiation response step. Each test shares one client from createHttpClient and one
 * server, and both are closed after every test. The ping test also closes the server partway
 * through to provoke a refused connection.
 */
package unnamed

import android.app.Application
import io.ktor.client.call.body
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The HTTP jobs beside ApiService (pings, stream probes, downloads) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpJobsTest {
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()

    @After
    fun stop() {
        client.close()
        server.close()
    }

    @Test
    fun pingAnswersStatusAndTime() = runBlocking {
        val ping = PingClient()
        val get = ping.sendRequest(server.baseUrl() + "/v1/tv/channels", mapOf("Accept" to "*/*"), 5_000, 0)
        assertEquals(200, get.status)
        assertTrue(get.elapsed >= 0)
        // A path the server does not serve comes back as status 404, not as an exception.
        assertEquals(404, ping.sendRequest(server.baseUrl() + "/nowhere", emptyMap(), 5_000, 0).status)
        // the empty POST body reaches the server as an empty body
        val post = ping.sendFormRequest(server.baseUrl() + "/v1/diagnostics?device=d1", emptyMap(), 5_000, 0)
        assertEquals(200, post.status)
        // a failed connection gives status 0 and the exception
        val port = server.port()
        server.close()
        val down = ping.sendRequest("http://127.0.0.1:$port/", emptyMap(), 5_000, 0)
        assertEquals(0, down.status)
        // A refused connection gives status 0, and the error text begins with the exception's
        // simple class name. Passing the text as the assertion message shows all of it on failure.
        assertTrue(down.error!!, down.error!!.startsWith("ConnectException"))
    }

    @Test
    fun playlistProbeFindsTheHighestVariant() = runBlocking {
        val fetcher = HlsPlaylistFetcher(client)
        val master = server.baseUrl() + "/files/master.m3u8"
        val report = ReportRequest(listOf(StreamCandidate(master)), mapOf("Referer" to master))
        val found = fetcher.fetchMasterPlaylist(report, false)
        // The height reported is the highest among the master's variants, 720 for this file.
        assertEquals(720, found.height)
        assertTrue(found.elapsedMs >= 0)
        val missing = ReportRequest(listOf(StreamCandidate(server.baseUrl() + "/files/none.m3u8")))
        // A missing playlist still yields a result, with a null height, rather than throwing.
        assertNull(fetcher.fetchMasterPlaylist(missing, false).height)
        // With no candidates at all, the result is FetchResult.EMPTY.
        assertEquals(FetchResult.EMPTY, fetcher.fetchMasterPlaylist(ReportRequest(), false))
        // With 7 as the length, fetchPrefix returns the playlist's first seven characters,
        // #EXTM3U.
        assertEquals("#EXTM3U", fetcher.fetchPrefix(ReportRequest(), master, 7, true))
    }

    /**
     * Sends the Range header only when one is given, and hands the streamed response to
     * FileDownloader. The offset is the number of bytes already in the file, and execute keeps the
     * body open only while download runs.
     */
    private suspend fun download(name: String, range: String?, offset: Long, file: File, progress: (Long) -> Unit = {}) =
        client.prepareGet(server.baseUrl() + "/files/" + name) { range?.let { header("Range", it) } }
            .execute { FileDownloader(offset, file, progress).download(it) }

    @Test
    fun downloaderResumesOverwritesAndStops() = runBlocking {
        val full = Files.readAllBytes(Path.of("stubs/server/data/files/app-update.apk"))
        val file = File.createTempFile("download", ".apk")
        try {
            // 206: the rest is appended, and progress counts from the bytes already there
            file.writeBytes(full.copyOf(10))
            val progress = mutableListOf<Long>()
            // Worked case: 10 bytes are on disk, the request asks for bytes=10-, and the last
            // progress value equals the full size because the first 10 bytes are counted.
            download("app-update.apk", "bytes=10-", 10, file) { progress.add(it) }
            assertTrue(file.readBytes().contentEquals(full))
            assertEquals(full.size.toLong(), progress.last())
            // 416 leaves the file as it is
            download("app-update.apk", "bytes=${full.size}-", full.size.toLong(), file)
            assertTrue(file.readBytes().contentEquals(full))
            // 200 writes the file anew
            file.writeBytes(byteArrayOf(1, 2, 3))
            // Offset 3 with no Range header: the 200 answer replaces the three stray bytes instead
            // of being appended after them.
            download("app-update.apk", null, 3, file)
            assertTrue(file.readBytes().contentEquals(full))
            try {
                download("none.apk", null, 0, file)
                fail()
            } catch (e: HttpStatusException) {
                // An answer outside the success range surfaces as HttpStatusException, whose
                // message is HTTP followed by the code.
                assertEquals("HTTP 404", e.message)
            }
        } finally {
            file.delete()
        }
    }

    @Test
    fun negotiationStepReadsJsonBodies() = runBlocking {
        val json = object : ContentTypeMatcher {
            override fun contains(contentType: ContentType) = contentType.match(ContentType.Application.Json)
        }
        val converter = KotlinxSerializationConverter(JsonCodec)
        // A single registration pairs the kotlinx converter with a matcher that accepts any
        // content type matching application/json.
        val registrations = arrayListOf<Any?>(Registration(converter, ContentType.Application.Json, json))
        // subtitleLoader as the response step of a negotiation plugin, the way ContentNegotiation runs it
        val negotiation = createClientPlugin("Negotiation", ::ContentNegotiationConfig) {
            transformResponseBody { response, content, type ->
                subtitleLoader(this@createClientPlugin, emptySet(), registrations, response, content, type)
            }
        }
        // A separate OkHttp client with only this plugin, so body<TvChannels>() can be decoded
        // only through subtitleLoader.
        val plain = io.ktor.client.HttpClient(io.ktor.client.engine.okhttp.OkHttp) { install(negotiation) }
        try {
            val channels = plain.get(server.baseUrl() + "/v1/tv/channels").body<TvChannels>()
            // The first channel's name shows the JSON was decoded into TvChannels, not merely
            // read.
            assertEquals("Первый", channels.items[0].name)
        } finally {
            plain.close()
        }
    }
}

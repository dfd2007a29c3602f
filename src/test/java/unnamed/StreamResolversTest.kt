/*
 * Exercises the link resolvers and the manifest probe over real HTTP against a StubServer that
 * serves the files under stubs/server/data. Each test hands a resolver a page or file address on
 * that server and checks the streams, dubs, qualities and headers it returns. It then checks the
 * null or empty result for a page that lacks what the resolver looks for. VixSrcResolver reaches
 * the server only through fetchText, which rewrites its fixed host, while the other resolvers are
 * given server addresses directly. JUnit builds a new instance per test, so each test gets its own
 * server and client, both closed in stop().
 */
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The stream resolvers that run without a WebView, on the stand-in server's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamResolversTest {
    /**
     * Port 0 is passed, so no address in these tests is written with a port: every one is built
     * from server.baseUrl().
     */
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
            // The resolver's headers, such as its Referer, are sent as given; an answer with a
            // status outside 2xx comes back as null rather than as its body.
            headers.forEach { (k, v) -> header(k, v) }
        }
        if (response.status.isSuccess()) response.bodyAsText() else null
    }

    @Test
    fun vixSrcTurnsTheApiAnswerIntoItsMasterPlaylist() = runBlocking {
        val input = "https://vixsrc.to/api/movie/tt0111161"
        // The resolver gets only the public address and the fetch function; the !! makes a null
        // answer fail the test here.
        val stream = VixSrcResolver.resolveStream(input, fetchText)!!
        println("VixSrcResolver: $input -> ${stream.url} (${stream.qualityLabel}p)")
        // the embed page's token and expiry, the empty asn left out, and ub=1
        assertEquals("https://vixsrc.to/playlist/4242?token=a1B2c3&expires=1893456000&ub=1", stream.url)
        assertEquals(1080, stream.qualityLabel)
        // The Referer and the stream URL keep the vixsrc.to host, because the rewrite lives only
        // inside fetchText and the resolver never sees the server's address.
        assertEquals("https://vixsrc.to/embed/4242", stream.headers["Referer"])
        // an embed page without window.masterPlaylist, and a playlist that is not #EXTM3U
        assertNull(VixSrcResolver.resolveStream("https://vixsrc.to/api/movie/tt0068646", fetchText))
        assertNull(VixSrcResolver.resolveStream("https://vixsrc.to/api/movie/tt0071562", fetchText))
    }

    private fun source(file: String, provider: String = "zetflix", quality: String? = null) =
        Source(links = listOf(StreamLink("link", server.baseUrl() + "/files/" + file, quality)), providerId = provider)

    @Test
    fun theProbeClassifiesHlsDashAndOtherAndPicksTheBestVariant() = runBlocking {
        val fetcher = HlsPlaylistFetcher(client)
        // A master playlist comes back as its best variant: the 1080 variant's URL and height, not
        // the master's own address.
        val master = fetcher.fetchManifest(source("src-101-dub.m3u8"), true)!!
        println("ManifestResolver: ${server.baseUrl()}/files/src-101-dub.m3u8 -> ${master.url} (${master.type}, ${master.height}p)")
        assertEquals(PlaylistType.HLS, master.type)
        assertEquals(1080, master.height)
        assertEquals(server.baseUrl() + "/files/src-101-dub-1080.m3u8", master.url)
        // the variants best first, relative URIs resolved against the playlist's address
        @Suppress("UNCHECKED_CAST")
        val variants = HlsVariantParser.parseVariants(fetcher.fetchPrefix(ReportRequest(), server.baseUrl() + "/files/src-101-dub.m3u8", 4096, false),
            server.baseUrl() + "/files/src-101-dub.m3u8") { w, h -> HlsVariantParser.normalizedHeight(w as Int, h as Int) } as List<HlsVariant>
        assertEquals(listOf(1080, 720, 480), variants.map { it.quality })
        // The first, 1080 variant declares a bandwidth of 5,500,000.
        assertEquals(5_500_000L, variants.first().bandwidth)
        // hdvb's sizes are checked on the best variant's first segment
        val hdvb = fetcher.fetchManifest(source("src-101-dub.m3u8", "hdvb"), true)!!
        assertEquals(server.baseUrl() + "/files/src-101-dub-1080.m3u8", hdvb.url)
        assertEquals(1080, hdvb.height)

        val dash = fetcher.fetchManifest(source("probe.mpd"), true)!!
        println("ManifestResolver: ${server.baseUrl()}/files/probe.mpd -> ${dash.type}, ${dash.height}p")
        assertEquals(PlaylistType.DASH, dash.type)
        assertEquals(1080, dash.height)
        // a media file: no declared size, so the link's own quality
        val other = fetcher.fetchManifest(source("seg-0.ts", quality = "720p"), true)!!
        assertEquals(PlaylistType.OTHER, other.type)
        assertEquals(720, other.height)

        // a .m3u8 address that answers with a page, not #EXTM3U, and one that is gone
        assertEquals(false, fetcher.fetchManifest(source("gone.m3u8"), true)!!.alive)
        assertNull(fetcher.fetchManifest(source("gone.m3u8"), true)!!.height)
        assertEquals(false, fetcher.fetchManifest(source("missing.m3u8"), true)!!.alive)
    }

    /**
     * Shared by the four page tests; it is handed HttpClient2 rather than the Ktor client above,
     * and the Robolectric application as its Context.
     */
    private val resolver = StreamResolver(RuntimeEnvironment.getApplication(), HttpClient2())
    private fun page(path: String) = server.baseUrl() + "/pages/" + path
    /**
     * Its id 101 matches the pages that succeed; each test's empty-result case asks for the 102
     * page instead.
     */
    private val title = Source(id = "101", providerId = "collaps", title = "Тихий берег")

    @Test
    fun collapsPageGivesItsRussianDubsOnTheHlsLink() = runBlocking {
        val dubs = resolver.resolveKinokrad(title, ResolveInput(page("collaps/embed/movie/101")))
        dubs.forEach { println("StreamResolver (Collaps): ${page("collaps/embed/movie/101")} -> ${it.title}: ${it.streams.single().url}") }
        // the playlist's audio lines up with the names: the English track's name is dropped
        assertEquals(listOf("Дубляж", "Многоголосый MVO"), dubs.map { it.title })
        assertEquals(listOf(DubKind.DUB, DubKind.MVO), dubs.map { it.dubKind })
        assertEquals(listOf("Дубляж", "MVO"), dubs.map { it.audioName })
        // The first dub's single stream is the collaps/hls/101.m3u8 playlist served beside the
        // page.
        assertEquals(page("collaps/hls/101.m3u8"), dubs.first().streams.single().url)
        // a page without the hls marker
        assertEquals(emptyList<Source>(), resolver.resolveKinokrad(title, ResolveInput(page("collaps/embed/movie/102"))))
    }

    @Test
    fun hdvbSearchResolvesEachDubsFrameThroughItsPlaylistForm() = runBlocking {
        val dubs = resolver.resolveHdvbSearch(title, ResolveInput(page("hdvb/api/search/101")))
        dubs.forEach { println("StreamResolver (HDVB): ${page("hdvb/api/search/101")} -> ${it.title}: ${it.streams.single().url}") }
        // the repeated dub is asked once; the frame without its token gives nothing
        assertEquals(listOf("Дубляж", "LostFilm"), dubs.map { it.title })
        assertEquals(page("hdvb/hls/dub101/index.m3u8"), dubs.first().streams.single().url)
        // Origin is the server's scheme and host alone, without the /pages path the search was
        // asked on.
        assertEquals(server.baseUrl(), dubs.first().headers["Origin"])
        assertEquals(emptyList<Source>(), resolver.resolveHdvbSearch(title, ResolveInput(page("hdvb/api/search/102"))))
    }

    @Test
    fun zetflixFrameAndVideoseedPlayerGiveTheirDubsFromTheBase64Playlist() = runBlocking {
        // Besides the page, resolveZetflix is handed the server's base address as a second input.
        val zetflix = resolver.resolveZetflix(title, ResolveInput(page("zetflix/movie/101"), server.baseUrl()))
        zetflix.forEach { println("StreamResolver (Zetflix): ${page("zetflix/movie/101")} -> ${it.title}: ${it.streams.map { s -> s.url }}") }
        // the original track is left out; the best variant gives the quality
        assertEquals(listOf("Дубляж", "Кубик в Кубе"), zetflix.map { it.title })
        assertEquals(listOf(DubKind.DUB, DubKind.MVO), zetflix.map { it.dubKind })
        assertEquals(listOf(1080, 720), zetflix.map { it.quality })
        // The first dub carries more than one stream, and the test expects index 1 to be its 1080
        // playlist.
        assertEquals(page("zetflix/hls/101/1080.m3u8"), zetflix.first().streams[1].url)
        assertEquals(emptyList<Source>(), resolver.resolveZetflix(title, ResolveInput(page("zetflix/movie/102"), server.baseUrl())))

        val videoseed = resolver.resolveVideoseed(title, ResolveInput(page("videoseed/embed/101")))
        videoseed.forEach { println("StreamResolver (Videoseed): ${page("videoseed/embed/101")} -> ${it.title}: ${it.streams.single().url}") }
        assertEquals(listOf("Дубляж", "Многоголосый"), videoseed.map { it.title })
        assertEquals(page("videoseed/hls/101/mvo.m3u8"), videoseed[1].streams.single().url)
        // a player without its file
        assertEquals(emptyList<Source>(), resolver.resolveVideoseed(title, ResolveInput(page("videoseed/embed/102"))))
    }

    @Test
    fun studioPageIsFollowedToItsStreamWithTheSessionToken() = runBlocking {
        // Among the arguments are the live and player pages on the server, a regex matching an
        // absolute http or https address ending in .m3u8, and a pattern whose group captures an
        // href containing /player/.
        val info = MovieInfo(
            null, page("studio/live/ch1"), server.baseUrl(), page("studio/player/ch1"),
            "https?://[^\"']+\\.m3u8", listOf("href=\"([^\"]+/player/[^\"]+)\""), true,
        )
        val stream = resolver.resolveStudioStream(info)
        println("StreamResolver (studio): ${info.url} -> $stream")
        // The stream's address comes back with the session token appended as ?s=sess-42.
        assertEquals(page("studio/hls/ch1/index.m3u8") + "?s=sess-42", stream)
        // With only the stream pattern changed to \.mpd, no stream is found and the result is null
        // rather than a partial address.
        assertNull(resolver.resolveStudioStream(info.copy(streamPattern = "\\.mpd")))
    }
}

/*
 * Exercises ApiService and ApiClient over real HTTP against a StubServer serving the files under
 * stubs/server/data, whose contents fix the ids, texts and statuses expected here. Both clients
 * share one HTTP client and read the base URL and token through lambdas on each call, so a test
 * can change token between calls to act signed out or signed in. JUnit builds a new instance for
 * each test method, so every test gets its own server and client, and stop closes both afterwards.
 * State the server keeps, such as votes or search history, carries across calls within one test.
 */
package unnamed

import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import stubserver.StubServer

/** The catalogue item ids of a page, as the server sent them. */
private fun List<*>.ids() = map { ((it as JsonObject)["id"] as JsonPrimitive).long }

/** ApiService and ApiClient as the app builds them, against the stand-in server on loopback. */
class ApiServiceTest {
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()
    private var token: String? = "test-token-anna"
    /**
     * ApiService is given the base URL with a trailing slash and ApiClient without one; the tests
     * pass with each in that form.
     */
    private val api = ApiService(client, JsonCodec, { server.baseUrl() + "/" }, { token }, "device-1", DeviceInfo(), "51")
    private val catalog = ApiClient(client, JsonCodec, { server.baseUrl() }, { token }, "device-1", DeviceInfo(), "51")

    @After
    fun stop() {
        client.close()
        server.close()
    }

    @Test
    fun catalogue() = runBlocking {
        // Page 1 of a text search; the server data matches titles 102 and 202 for this word.
        val search = catalog.fetchCatalogPage(1, "ветер")
        assertEquals(listOf(102L, 202L), search.items.ids())
        // Genre 1 included, none excluded, from 2020 on: of the movies only 102 matches.
        val filtered = catalog.fetchFilteredCatalogPage(SectionRequest.MOVIE, CatalogFilter(genres = FilterSelection(setOf(1), emptySet()), yearFrom = 2020), 1)
        assertEquals(listOf(102L), filtered.items.ids())
        // anything but MOVIE asks the series endpoint
        assertEquals(listOf(201L, 202L), catalog.fetchFilteredCatalogPage(SectionRequest.SERIES, CatalogFilter(), 1).items.ids())
        // Row ids come back in the server's order.
        assertEquals(listOf("new", "drama", "gone", "movies"), api.fetchHomeResponse().rows.map { it.id })
        val row = api.fetchHomeRow("new", 1, 5)
        assertEquals(listOf(102L, 201L), row.items.ids())
        // total is the server's count for the row, not this page's size: 2 items here against a
        // total of 3.
        assertEquals(3, row.total)
        assertEquals("rating_imdb", api.fetchCatalogFilters().order)
    }

    @Test
    fun titleDetailsAndVotes() = runBlocking {
        assertEquals("Тихий берег", api.getTitleDetails(101).title)
        assertEquals(TitleVote(likes = 12, dislikes = 3, vote = 0), api.fetchTitleVote(101))
        // The vote returns the counts after it: likes go from 12 to 13, and the next fetch reads
        // vote 1 back, so the server keeps it.
        assertEquals(TitleVote(likes = 13, dislikes = 3, vote = 1), api.voteTitle(101, 1))
        assertEquals(1, api.fetchTitleVote(101).vote)
    }

    @Test
    fun tvChannelsAndGuide() = runBlocking {
        val channels = api.fetchTvChannels("Europe/Moscow", "RU").items
        // root-relative logos are resolved against the base URL; missing ones stay missing
        assertEquals(server.baseUrl() + "/files/logo-first.png", channels[0].logo)
        assertNull(channels[1].logo)
        // A null etag asks for the full day, which comes back as Changed, carrying an etag.
        val first = api.fetchTvGuide("Europe/Moscow", "RU", null) as TvGuideDayResult.Changed
        // the guide is today's where the zone is
        assertEquals(java.time.LocalDate.now(java.time.ZoneId.of("Europe/Moscow")).toString(), first.day.date)
        // Sending that etag back gives Unchanged, with no day.
        assertEquals(TvGuideDayResult.Unchanged, api.fetchTvGuide("Europe/Moscow", "RU", first.etag))
        // A zone and region with no guide in the data give GuideUnavailable rather than an
        // exception.
        assertEquals(TvGuideDayResult.GuideUnavailable, api.fetchTvGuide("Asia/Almaty", "KZ", null))
        // a channel id with a slash stays one path segment
        assertEquals("a/b", api.fetchTvSchedule("a/b", null, null).channelId)
    }

    @Test
    fun deviceLoginPoll() = runBlocking {
        // The token lambda now yields null, so requests go out without a token until it is set
        // again below.
        token = null
        val login = api.loginWithDevice("anna", "secret", null)
        // A single poll already returns approved here; the token it carries then signs the
        // user-info request.
        val state = api.pollDeviceLogin(login.deviceCode, 0)
        assertEquals("approved", state.status)
        token = state.token
        assertEquals("Анна", api.getUserInfo().name)
    }

    @Test
    fun searchHistory() = runBlocking {
        // After each add the history comes back newest first; a remove returns what is left.
        assertEquals(listOf("ветер"), api.addSearchHistory("ветер"))
        assertEquals(listOf("берег", "ветер"), api.addSearchHistory("берег"))
        assertEquals(listOf("берег"), api.removeSearchHistory("ветер"))
        assertEquals(listOf("берег"), api.getSearchHistory())
    }

    @Test
    fun updateCheckAndResumedDownload() = runBlocking {
        // The answer's raw body is checked for the root-relative apk path rather than parsed.
        val answer = api.fetchAppUpdate(51)
        assertTrue(answer.body!!.contains("\"url\":\"/files/app-update.apk\""))
        val full = Files.readAllBytes(Path.of("stubs/server/data/files/app-update.apk"))
        val apk = File.createTempFile("update", ".apk")
        try {
            // Keeps the first 40 bytes of the real file; this relies on the apk being longer than
            // 40 bytes.
            apk.writeBytes(full.copyOf(40))
            val progress = mutableListOf<Any?>()
            // 40 bytes are present, so the server answers 206 and the rest is appended
            api.downloadFile("/files/app-update.apk", apk, null) { progress.add(it); Unit }
            assertTrue(apk.readBytes().contentEquals(full))
            // Progress counts the whole file: for an N-byte apk the last report is N, not the N -
            // 40 bytes actually fetched.
            assertEquals(full.size.toLong(), progress.last())
        } finally {
            apk.delete()
        }
    }

    @Test
    fun errorsCarryTheServerMessageOrTheStatus() = runBlocking {
        token = null
        try {
            api.getSearchHistory()
            fail()
        } catch (e: HttpStatusException) {
            // Without a token the server answers 401, and its JSON message becomes the exception
            // message.
            assertEquals(401, e.code)
            assertEquals("Нужен вход в аккаунт", e.message)
        }
        token = "test-token-anna"
        try {
            api.getTitleDetails(999)
            fail()
        } catch (e: HttpStatusException) {
            assertEquals("Нет такого фильма", e.message)
        }
        // an answer without a JSON message gives the status alone
        val elsewhere = ApiService(client, JsonCodec, { server.baseUrl() + "/nowhere" }, { token }, "device-1", DeviceInfo(), "51")
        try {
            elsewhere.getTitleDetails(101)
            fail()
        } catch (e: HttpStatusException) {
            assertEquals(404, e.code)
            assertEquals("HTTP 404", e.message)
        }
    }
}

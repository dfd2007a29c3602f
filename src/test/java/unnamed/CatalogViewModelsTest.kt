/*
 * Drives the catalogue, search, home rows, person lists, title details and trailer through their
 * view models and composed screens, all against a StubServer whose data fixes the expected ids,
 * counts and texts. A test's objects share one HTTP client, ApiService and DelayProvider
 * repository. The base URL lambda counts its lookups in requests, so a test can show that no
 * request was made. Results arrive asynchronously, so tests poll with await, which idles the main
 * looper and sleeps until a condition holds, and set state to say what to print on timeout. show
 * composes screens in a Robolectric activity, and NodeTree prints, clicks and types into them.
 */
package unnamed

import android.app.Application
import java.nio.file.Path
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/** The catalogue, search, filmography and episode alerts through their view models and repository, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogViewModelsTest {
    private val server = StubServer(0, Path.of("stubs/server/data"))
    private val client = createHttpClient()
    private val requests = AtomicInteger()
    /**
     * Incremented on every base URL lookup; the short-query check compares this count before and
     * after to show nothing was sent.
     */
    private val baseUrl: suspend () -> String = { requests.incrementAndGet(); server.baseUrl() }
    private val api = ApiService(client, JsonCodec, baseUrl, { "test-token-anna" }, "device-1", DeviceInfo(), "51")
    private val repository = DelayProvider(api, ApiClient(client, JsonCodec, baseUrl, { "test-token-anna" }, "device-1", DeviceInfo(), "51"))
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        client.close()
        server.close()
    }

    /** Runs the main looper (and its clock) until the condition holds. */
    private var state: () -> Any? = { null }

    /**
     * Gives up after 10 s of wall time. Each round runs the main-looper tasks due within the next
     * 50 ms of Robolectric's clock, so delayed tasks such as typing delays and notice timeouts
     * come due. It then sleeps 5 ms of real time so network work off the main thread can finish.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what: " + state() }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    @Test
    fun catalogueFromSavedFiltersPages() {
        val settings = SettingsRepository(context)
        // Saved defaults: genre 3 included, order rating_imdb, period "2018-2022".
        runBlocking { settings.saveCatalogDefaults(CatalogFilters(includeGenres = listOf(3), order = "rating_imdb", period = "2018-2022"), 1L) }
        val viewModel = SearchViewModel(repository, settings)
        state = { viewModel.state.value.toString() + " defaults=" + viewModel.defaultFilter }
        // No text and no category: the saved defaults build the filter (genre 3, 2018-2022).
        viewModel.search(SearchQuery(null, null))
        await("the filtered page") { (viewModel.state.value as SearchState).result != null }
        val filtered = viewModel.state.value as SearchState
        assertEquals(listOf(102L), filtered.items.map { it.id })
        // Genre 3 is saved as an Int and shows up in the filter as the string "3".
        assertEquals(GenreFilter(setOf("3"), emptySet()), filtered.filter!!.includedGenres)
        println("catalogue (saved filters): " + filtered.items.map { "${it.id} ${it.title} (${it.year})" })

        // A genre, a year range and an order (TorrentSessionTask kinds 2 and 3: FlowSink2 21 and 20)
        // are stored as the defaults, and the catalogue is searched again with them.
        runBlocking { settings.setGenreFilter(FilterSelection(setOf(5), emptySet())) }
        TorrentSessionTask(1, viewModel, SearchViewModel::class.java, "years", "", 0, 2).invoke(NamedItem(2010, 2019))
        // Waits for page 1 of the new search to finish loading, not only for the range to appear,
        // so the next change starts from a settled state.
        await("the years") { (viewModel.state.value as SearchState).let { it.filter!!.yearTo == 2019 && it.page == 1 && !it.loading } }
        TorrentSessionTask(1, viewModel, SearchViewModel::class.java, "order", "", 0, 3).invoke(RatingSource.YEAR)
        await("the order") { (viewModel.state.value as SearchState).let { it.filter!!.sort == RatingSource.YEAR && it.page == 1 && !it.loading } }
        val ordered = (viewModel.state.value as SearchState).items
        // With the years 2010-2019 and year order, 16 titles come back, newest first: 2018, then
        // 2017.
        assertEquals(16, ordered.size)
        assertEquals(listOf(2018, 2017), ordered.take(2).map { it.year })
        // The stored defaults now read period "2010-2019" and order "year", the saved form of
        // RatingSource.YEAR.
        assertEquals("2010-2019" to "year", runBlocking { settings.getCatalogFilters() }.let { it.period to it.order })
        // A range with a start year only is stored as "2018-" and read back with that year.
        TorrentSessionTask(1, viewModel, SearchViewModel::class.java, "years", "", 0, 2).invoke(NamedItem(2018, null))
        // yearFrom 2018 with a null yearTo is the open range.
        await("the open range") { (viewModel.state.value as SearchState).let { it.filter!!.yearFrom == 2018 && it.filter!!.yearTo == null && !it.loading } }

        // The movies category: all 23 movies on two pages of 20.
        viewModel.search(SearchQuery(null, "movies"))
        await("page 1") { (viewModel.state.value as SearchState).page == 1 }
        // 23 movies at 20 per page give lastPage 2.
        assertEquals(2, (viewModel.state.value as SearchState).lastPage)
        viewModel.launchPageLoad()
        await("page 2") { (viewModel.state.value as SearchState).page == 2 }
        val all = viewModel.state.value as SearchState
        assertEquals(23, all.items.size)
        // The category search sorts by POPULAR, not by the year order stored as the default just
        // before.
        assertEquals(RatingSource.POPULAR, all.filter!!.sort)
        println("catalogue (movies, 2 pages): " + all.items.take(5).map { it.title } + " … " + all.items.size + " titles")
        // The last page is the end: no further load starts.
        viewModel.launchPageLoad()
        // Checked at once, without await: on the last page launchPageLoad leaves loading false.
        assertFalse((viewModel.state.value as SearchState).loading)
    }

    @Test
    fun searchWaitsRecordsHistoryAndSkipsShortQueries() {
        val viewModel = PhoneVerificationViewModel(repository)
        viewModel.onQueryChanged("ветер")
        // The search waits for the typing delay.
        assertTrue(viewModel.state.value.isSubmitting)
        // No results yet: the query stays pending until the delay runs out under await's looper
        // idling.
        assertTrue(viewModel.state.value.suggestions.isEmpty())
        await("results") { !viewModel.state.value.isSubmitting }
        assertEquals(listOf(102L, 202L), viewModel.state.value.suggestions.map { it.id })
        println("search \"ветер\": " + viewModel.state.value.suggestions.map { "${it.id} ${it.title}" })
        // The query is already loaded, so submitting it records it in the history without starting
        // a new search.
        viewModel.submitQuery()
        // A query already loaded is not searched again.
        assertFalse(viewModel.state.value.isSubmitting)
        // The submitted query is recorded and read back as the history, which an entry leaves.
        await("the history") { viewModel.state.value.recentQueries == listOf("ветер") }
        viewModel.removeRecent("ветер")
        await("the removal") { viewModel.state.value.recentQueries.isEmpty() }
        // The server's own history is empty too, so the removal reached it.
        assertEquals(emptyList<String>(), runBlocking { api.getSearchHistory() })

        // A one-character query: after a second of looper time following the typing, and again
        // after submitting, the request counter has not moved.
        val before = requests.get()
        viewModel.onQueryChanged("в")
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        viewModel.submitQuery()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(before, requests.get())
        assertTrue(viewModel.state.value.suggestions.isEmpty())
        // The short query still becomes the loaded query, with no suggestions.
        assertEquals("в", viewModel.state.value.loadedQuery)
    }

    @Test
    fun homeRowsFailAloneAndListPageByPage() {
        val home = HomeViewModel(api)
        state = { home.rows.value.toString() }
        // Rows are done once none is both empty and without an error.
        await("the rows") { home.rows.value?.none { it.titles.isEmpty() && it.error == null } == true }
        // data/catalog/home.json: the row "gone" names a title the catalogue lacks
        assertEquals(listOf(3, 3, 0, 20), home.rows.value!!.map { it.titles.size })
        // The third row fails on its own with the server's message, while the others still fill
        // with 3, 3 and 20 titles.
        assertEquals("Нет такого фильма", home.rows.value!![2].error)
        // a row that failed comes back with its retry
        server.failNext("/v1/catalog/home/row", 503)
        home.loadRow("new")
        await("the failed row") { home.rows.value!![0].error != null }
        home.loadRow("new")
        await("the retried row") { home.rows.value!![0].titles.size == 3 }
        val listing = RowListingModel(api)
        listing.open("movies")
        // Also waits for loading to end before loadMore asks for the next page.
        await("page 1") { listing.titles.value.size == 20 && !listing.loading.value }
        listing.loadMore()
        await("page 2") { listing.titles.value.size == 23 }
        // 23 titles over pages of 20 and 3, and total matches the listed count.
        assertEquals(23, listing.total.value)
    }

    @Test
    fun personScreenListsTheirTitles() {
        val opened = mutableListOf<Any?>()
        // The Boolean is false for this actor and true for the director below; the test expects
        // the actor's titles for one and the director's for the other.
        val actor = show { CatalogScreens.person(repository, 501, false, ActionHandler { opened.add(it) }, it) }
        await("the actor's titles") { NodeTree.print(actor).contains("Долгая зима (2020)") }
        println("person screen (501):\n" + NodeTree.print(actor))
        assertTrue(NodeTree.print(actor).contains("Тихий берег (2019)"))
        NodeTree.click(actor, "Долгая зима (2020)")
        // The click handler receives the title's id as a Long.
        assertEquals(listOf<Any>(201L), opened)
        val director = show { CatalogScreens.person(repository, 601, true, ActionHandler { opened.add(it) }, it) }
        await("the director's titles") { NodeTree.print(director).contains("Город огней (2015)") }
        // Director 601 lists a title shared with the actor but not the one only the actor played
        // in.
        assertTrue(NodeTree.print(director).contains("Тихий берег (2019)") && !NodeTree.print(director).contains("Долгая зима"))
    }

    @Test
    fun detailsVotesAndEpisodeAlert() {
        val session = SyncSession(repository, 201)
        state = { session.details.value.toString() + " " + session.uiState.value + " " + session.loadError.value }
        // Details and votes arrive separately, so both are awaited.
        await("the details") { session.details.value != null && session.uiState.value.votes != null }
        val details = session.details.value!!
        assertEquals(listOf(1, 2), details.seasons.map { it.number })
        assertEquals(listOf("Первый мороз", "Метель", "Оттепель"), details.seasons[0].episodes.map { it.title })
        assertEquals(listOf("Мария Соколова"), details.cast.map { it.name })
        assertEquals(listOf("Павел Громов"), details.directors.map { it.name })
        assertEquals(listOf(202L), details.similar.map { it.id })
        println("details: " + details)

        // A vote shows at once, and the server's answer replaces it.
        val previous = session.uiState.value.votes!!
        // The local change is made by hand, likes 25 to 26 with vote 1; saveVote gets previous to
        // restore if the server refuses.
        session.uiState.value = VoteUiState(previous.copy(likes = previous.likes + 1, vote = 1), null)
        runBlocking { saveVote(session, 1, previous) }
        // The server's answer, 26 likes and 2 dislikes, replaces the local state.
        assertEquals(TitleVote(likes = 26, dislikes = 2, vote = 1), session.uiState.value.votes)

        // Without an account the server refuses the vote: it is taken back, with the notice.
        val anonymous = SyncSession(DelayProvider(ApiService(client, JsonCodec, baseUrl, { null }, "device-1", DeviceInfo(), "51"), ApiClient(client, JsonCodec, baseUrl, { null }, "device-1")), 202)
        await("the anonymous details") { anonymous.uiState.value.votes != null }
        val before = anonymous.uiState.value.votes!!
        anonymous.uiState.value = VoteUiState(before.copy(dislikes = before.dislikes + 1, vote = -1), null)
        runBlocking { saveVote(anonymous, -1, before) }
        // The failed save restores before and sets the notice that the rating could not be saved.
        assertEquals(VoteUiState(before, "Не удалось сохранить оценку. Попробуйте ещё раз."), anonymous.uiState.value)
        // The notice goes after a while.
        await("the notice to go") { anonymous.uiState.value.notice == null }

        // The alert is saved on the server, so a new session for title 201 reads it back.
        session.setEpisodeAlert(true)
        // the details of the series, opened again, show the alert the server keeps
        val again = SyncSession(repository, 201)
        await("the kept alert on") { again.episodeAlert.value }
        session.setEpisodeAlert(false)
        // Turned off again, so title 201's alert on the server ends off.
        await("the alert off") { !session.episodeAlert.value }
        // without an account the server refuses it: the switch goes back, with the server's notice
        anonymous.setEpisodeAlert(true)
        // The vote's notice went away earlier, so a non-null notice here comes from this refusal.
        await("the refusal") { anonymous.uiState.value.notice != null }
        // The switch is back to false, and the notice is the message the server sends without a
        // token.
        assertEquals(false to "Нужен вход в аккаунт", anonymous.episodeAlert.value to anonymous.uiState.value.notice)
    }

    @Test
    fun detailsScreenListsSeasonsEpisodesAndCast() {
        val session = SyncSession(repository, 201)
        await("the details") { session.details.value != null && session.uiState.value.votes != null }
        val details = session.details.value!!
        val seasons = SeasonStore()
        // Read after the favourite click to check that the screen toggled it.
        val favourite = AndroidUtils.stateOf(false)
        // Every callback appends to clicked, so one list records the order of all clicks.
        val clicked = mutableListOf<Any?>()
        // Built by hand as a composable block: DetailsScreen gives the list content, which
        // lazyColumn lays out with the composer passed in. The ContentLambda records "watch" when
        // no episode is given, and the season and episode numbers otherwise.
        val block: (Any?, Any?) -> Any? = { composer, _ ->
            val content = DetailsScreen(
                SessionHolder(mapOf("1:1" to 1f)), details, ResourceProvider(), null, 7.9, "45 мин",
                favourite as StateHolder<*>, ContentLambda { _, season, episode -> clicked.add(if (episode == null) "watch" else listOf((season as Season).number, (episode as Episode).number)) },
                true, ValueProvider { clicked.add("back") }, ValueProvider { clicked.add("trailer") }, session.uiState.value,
                ActionHandler { clicked.add(it) }, seasons, ActionHandler { clicked.add(it) }, ActionHandler { clicked.add(it) },
            )
            LazyLists.lazyColumn(null, null, null, null, null, null, true, null, content, composer as Composer, 0, 0)
            kotlin.Unit
        }
        val screen = ComposableLambda(1, true, block)
        val activity = org.robolectric.Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        ComposeHost.setContent(activity, screen)
        val root = ComposeHost.rootOf(activity)
        val first = NodeTree.print(root)
        println("details screen:\n$first")
        // With the map entry keyed "1:1", episode 1 of season 1 prints with a check mark.
        assertTrue(first.contains("1. Первый мороз ✓") && first.contains("3. Оттепель") && first.contains("Мария Соколова"))
        assertTrue(first.contains("Павел Громов") && first.contains("Ветер перемен (2023)") && first.contains("Нравится 25"))

        // Another season's tab lists its episodes.
        assertTrue(NodeTree.click(root, "Сезон 2"))
        // The tab click only schedules a recomposition; idling the looper applies it before
        // printing.
        ShadowLooper.idleMainLooper()
        val second = NodeTree.print(root)
        assertTrue(second.contains("1. Весна") && !second.contains("Оттепель"))
        NodeTree.click(root, "2. Ледоход")
        NodeTree.click(root, "Мария Соколова")
        NodeTree.click(root, "Нравится 25")
        NodeTree.click(root, "Смотреть")
        // In click order: season 2 episode 2 as their numbers, the cast member as a Credit with
        // false, the like button as vote value 1, and watch as "watch"; back and trailer were
        // never clicked.
        assertEquals(listOf(listOf(2, 2), Credit(details.cast[0], false), 1, "watch"), clicked)
        // The favourite button switches its flag, and the header shows it.
        NodeTree.click(root, "В избранное")
        ShadowLooper.idleMainLooper()
        // The favourite flag is now true, and the header reads as in favourites.
        assertEquals(true, favourite.value)
        assertTrue(NodeTree.print(root).contains("В избранном"))
    }

    /**
     * Runs PhoneApplication through Start.Host on a link to title 201; each act is one step of the
     * host's script, and host.tree, the printed UI, doubles as the failure message.
     */
    @Test
    @Config(application = app.videolist.phone.PhoneApplication::class)
    fun theDetailsKeepTheirSeasonCloseTheTrailerWhenTheyLeaveTheScreenAndWatchOpensTheFirstEpisodesSources() = Start.Host("https://vidora.example/t/201").use { host ->
        host.act("approve")
        host.act("click Сезон 2")
        host.act("click Трейлер")
        // Opening the trailer puts a PlayerView on screen.
        assertTrue(host.tree, host.tree.contains("PlayerView"))
        // an episode's sources, then back to the details
        host.act("click 1. Весна")
        host.act("click Назад")
        // After an episode's sources and back, season 2 is still selected and the trailer's player
        // is gone.
        assertTrue(host.tree, host.tree.contains("\"Сезон 2\" selected=true") && host.tree.contains("\"1. Весна\""))
        assertFalse(host.tree, host.tree.contains("PlayerView"))
        // watch on a series opens an episode's sources: with no history row, the first episode's
        host.act("click Смотреть")
        // Title 201 has no watch history row, so watch picks season 1, episode 1.
        assertTrue(host.tree, host.tree.contains("EpisodesRoute[id=201, season=1, episode=1]"))
    }

    /** Composes content in an activity and gives its node tree's root. */
    private fun show(content: (Composer) -> Unit): UiNode {
        // The block's second argument is not used; the composer is handed to content.
        val block: (Any?, Any?) -> Any? = { composer, _ -> content(composer as Composer); kotlin.Unit }
        // A fresh activity for each call, so screens within one test don't share a host.
        val activity = org.robolectric.Robolectric.buildActivity(ComposeActivity::class.java).setup().get()
        ComposeHost.setContent(activity, ComposableLambda(1, true, block))
        return ComposeHost.rootOf(activity)
    }

    @Test
    fun searchAndCatalogueScreens() {
        val opened = mutableListOf<Any?>()
        val search = PhoneVerificationViewModel(repository)
        val searchRoot = show { CatalogScreens.search(search, ActionHandler { opened.add(it) }, it) }
        // The field is found by its hint text; typing starts the delayed search.
        assertTrue(NodeTree.input(searchRoot, "Фильм, сериал, дорама, аниме", "ветер"))
        await("the results") { NodeTree.print(searchRoot).contains("Северный ветер (2021)") }
        val results = NodeTree.print(searchRoot)
        println("search screen:\n$results")
        // With only these results, no show-more button is offered.
        assertTrue(results.contains("Ветер перемен (2023)") && !results.contains("Показать ещё"))
        // Opens 202, the first entry in opened.
        NodeTree.click(searchRoot, "Ветер перемен (2023)")
        // The clear button empties the field and the results.
        assertTrue(NodeTree.click(searchRoot, "Очистить"))
        await("the cleared field") { !NodeTree.print(searchRoot).contains("Северный ветер") }

        val catalogue = SearchViewModel(repository, SettingsRepository(context))
        val catalogueRoot = show { CatalogScreens.catalogue(catalogue, ActionHandler { opened.add(it) }, it) }
        assertTrue(NodeTree.click(catalogueRoot, "Фильмы"))
        // The show-more button appears once the first page of movies is in.
        await("the first page") { NodeTree.print(catalogueRoot).contains("Показать ещё") }
        assertTrue(NodeTree.click(catalogueRoot, "Показать ещё"))
        await("the second page") { NodeTree.print(catalogueRoot).contains("Первый снег (2008)") }
        val page = NodeTree.print(catalogueRoot)
        println("catalogue screen:\n$page")
        // The second page is the last, so the button is gone.
        assertFalse(page.contains("Показать ещё"))
        NodeTree.click(catalogueRoot, "Сериалы")
        // Switching to series replaces the movies list.
        await("the series") { NodeTree.print(catalogueRoot).contains("Долгая зима (2020)") && !NodeTree.print(catalogueRoot).contains("Тихий берег") }
        NodeTree.click(catalogueRoot, "Долгая зима (2020)")
        // Clicks from both screens land in one list: 202 from search, 201 from the catalogue.
        assertEquals(listOf<Any>(202L, 201L), opened)
    }

    @Test
    fun trailerPlaysOrShowsItsNotice() {
        // the details offer the trailer where the server has one
        val details = SyncSession(repository, 201)
        // The details for 201 offer a trailer, so hasTrailer turns true.
        await("the trailer offered") { details.hasTrailer.value }
        val playing = TrailerViewModel(context, api, 201)
        await("the trailer ready") { !(playing.state.value as TrailerUiState).loading }
        assertEquals(null, (playing.state.value as TrailerUiState).error)
        // STATE_READY means the player has prepared the media and could start at once.
        assertEquals(androidx.media3.common.Player.STATE_READY, playing.player.playbackState)
        // Title 103's trailer file is no video: the player's error gives the notice.
        val missing = TrailerViewModel(context, api, 103)
        await("the trailer error") { (missing.state.value as TrailerUiState).error != null }
        // Loading is over, and the error is the text that the trailer did not open.
        assertEquals(TrailerUiState("Трейлер не открылся", false), missing.state.value)
        // Both players are released here because neither view model is cleared in this test.
        playing.player.release()
        missing.player.release()
    }
}

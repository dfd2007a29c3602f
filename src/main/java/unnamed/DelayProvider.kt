package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** One title of a catalogue, search or filmography page, as the screens list it. */
@Serializable
data class CatalogItem(
    @JvmField val id: Long,
    @JvmField val title: String,
    @JvmField val year: Int? = null,
    @JvmField val type: String? = null,
    /** The poster's address; null when the title has none. */
    @JvmField val poster: String? = null,
)

/** A page of titles: the page number and how many pages there are. */
data class TitlePage(val items: List<CatalogItem>, val page: Int, val pageCount: Int)

/** The catalogue repository the app reads titles and searches through. */
class DelayProvider internal constructor(
    @JvmField internal val api: ApiService,
    private val client: ApiClient,
) {
    private fun CatalogPage.titles(): TitlePage = TitlePage(
        items.map { JsonCodec.decodeFromJsonElement(CatalogItem.serializer(), it as JsonElement) },
        page,
        totalPages,
    )

    /** One page of the text search. */
    suspend fun fetchSuggestions(page: Int, query: String): TitlePage = client.fetchCatalogPage(page, query).titles()

    /** Records a query in the account's search history (a null query records nothing). */
    suspend fun saveRecentQuery(query: String?) {
        if (query != null) api.addSearchHistory(query)
    }

    /** The genres and countries the server's catalogue filters name: what the filter dialog offers. */
    suspend fun catalogFilters(): CatalogFilters = api.fetchCatalogFilters()

    /** The account's search history, newest first. */
    suspend fun searchHistory(): List<String> = api.getSearchHistory()

    /** Removes a query from the account's search history; the history left. */
    suspend fun removeRecentQuery(query: String): List<String> = api.removeSearchHistory(query)

    /**
     * One page for the catalogue's filter: a text filter searches; otherwise the category picks
     * the movies or series list and the filter's genres, countries, years, order and released flag
     * go with it.
     */
    suspend fun loadPage(filter: SearchFilter, page: Int): TitlePage {
        val text = filter.text
        if (text != null) return fetchSuggestions(page, text)
        val section = if (filter.category == "series") SectionRequest.SERIES else SectionRequest.MOVIE
        val genres = filter.includedGenres
        val countries = filter.excludedGenres
        val request = CatalogFilter(
            genres = FilterSelection(genres.include.mapNotNull { it.toIntOrNull() }.toSet(), genres.exclude.mapNotNull { it.toIntOrNull() }.toSet()),
            countries = FilterSelection(countries.include, countries.exclude),
            yearFrom = filter.yearFrom,
            yearTo = filter.yearTo,
            order = CatalogOrder(filter.sort.key),
            released = filter.released,
        )
        return client.fetchFilteredCatalogPage(section, request, page).titles()
    }

    /** A person's titles: as a director or as cast. */
    suspend fun personTitles(personId: Long, asDirector: Boolean): TitlePage = api.getPersonPage(personId, asDirector).titles()

    suspend fun setEpisodeAlert(seriesId: Long, enabled: Boolean): Boolean =
        client.fetchEpisodeAlertState(seriesId, EpisodeAlertRequest(enabled)).enabled

    // The suspend methods that the first commit's frames CollectingContinuation (j),
    // SuspendStateContinuation (execute) and SuspendContinuation (await) re-enter: the tree holds
    // only the frames, and nothing calls these.
    suspend fun j(argument: Any?): Any? = throw UnsupportedOperationException("DelayProvider.j: the tree does not hold its body")

    suspend fun execute(): Any? = throw UnsupportedOperationException("DelayProvider.execute: the tree does not hold its body")

    fun await(index: Int, continuation: kotlin.coroutines.Continuation<*>, state: Any?): Any? =
        throw UnsupportedOperationException("DelayProvider.await: the tree does not hold its body")
}

package unnamed

import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The catalogue's state and filter (SearchViewModel), the saved defaults it builds a filter from,
// and the view model's three coroutines.

/** The catalogue's sort orders, by the key the server takes. */
enum class RatingSource(@JvmField val key: String) {
    RATING_IMDB("rating_imdb"),
    POPULAR("popular"),
    YEAR("year");

    companion object {
        fun of(key: String): RatingSource = entries.firstOrNull { it.key == key } ?: RATING_IMDB
    }
}

/** A selection of values to include and to leave out (genre ids or country codes). */
data class GenreFilter(
    @JvmField val include: Set<String> = emptySet(),
    @JvmField val exclude: Set<String> = emptySet(),
) {
    /** Kotlin's default-argument constructor: mask bits 1 and 2 take the defaults. */
    constructor(mask: Int, marker: Any?) : this()
}

/** The release years a saved period stands for. */
data class RangeSetting(@JvmField val min: Int?, @JvmField val max: Int?)

/**
 * The saved catalogue defaults as the catalogue reads them: includedGenres holds the genre
 * selection, excludedGenres the country selection, range the period's years, hasSeenHelp the
 * "released only" flag.
 */
data class SettingsValue(
    @JvmField val includedGenres: GenreFilter = GenreFilter(),
    @JvmField val excludedGenres: GenreFilter = GenreFilter(),
    @JvmField val range: RangeSetting = RangeSetting(null, null),
    @JvmField val sort: RatingSource = RatingSource.RATING_IMDB,
    @JvmField val hasSeenHelp: Boolean = true,
) {
    companion object {
        /** "recent" is the last three years; "all" or an unknown key sets no years; "2010-2019" a span. */
        fun from(prefs: CatalogPreferences): SettingsValue {
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val span = prefs.period.key.split('-').map { it.toIntOrNull() }
            val range = when {
                prefs.period.key == "recent" -> RangeSetting(year - 3, null)
                span.size == 2 && span.any { it != null } -> RangeSetting(span[0], span[1])
                else -> RangeSetting(null, null)
            }
            return SettingsValue(
                GenreFilter(prefs.genres.include.map { it.toString() }.toSet(), prefs.genres.exclude.map { it.toString() }.toSet()),
                GenreFilter(prefs.countries.include, prefs.countries.exclude),
                range,
                RatingSource.of(prefs.order.key),
                prefs.releasedOnly,
            )
        }
    }
}

/** What the catalogue shows: a text search, a category ("movies" or "series"), or neither (the saved defaults). */
data class SearchQuery(@JvmField val text: String?, @JvmField val category: String?) {
    /** The text and category under TorrentSessionTask kind 3's names. */
    @JvmField val primary = text
    @JvmField val secondary = category
}

/** One catalogue request's filter. Mask bit i stands for field i; bit 4 is a field nothing here sets. */
data class SearchFilter(
    @JvmField val includedGenres: GenreFilter,
    @JvmField val excludedGenres: GenreFilter,
    @JvmField val yearFrom: Int?,
    @JvmField val yearTo: Int?,
    @JvmField val sort: RatingSource,
    @JvmField val released: Boolean,
    @JvmField val text: String?,
    @JvmField val category: String?,
) {
    /** Kotlin's default-argument constructor as the Java callers call it, without the years. */
    constructor(
        includedGenres: GenreFilter?, excludedGenres: GenreFilter?, sort: RatingSource?, released: Boolean,
        text: String?, category: String?, mask: Int,
    ) : this(
        if (mask and 1 != 0) GenreFilter() else includedGenres!!,
        if (mask and 2 != 0) GenreFilter() else excludedGenres!!,
        null,
        null,
        if (mask and 0x20 != 0) RatingSource.RATING_IMDB else sort!!,
        if (mask and 0x40 != 0) false else released,
        if (mask and 0x80 != 0) null else text,
        if (mask and 0x100 != 0) null else category,
    )

    /** The sort order under TorrentSessionTask kind 3's name. */
    @JvmField val quality = sort

    companion object {
        /**
         * copy$default as TorrentSessionTask kinds 2 and 3 call it (text and category kept): mask bit i
         * keeps field i, the sort being bit 5 and released bit 6, as in the 7-argument form.
         */
        @JvmStatic
        fun copyWith(
            filter: SearchFilter?, includedGenres: GenreFilter?, excludedGenres: GenreFilter?, yearFrom: Int?, yearTo: Int?,
            sort: RatingSource?, released: Boolean, mask: Int,
        ): SearchFilter = filter!!.let {
            SearchFilter(
                if (mask and 1 != 0) it.includedGenres else includedGenres!!,
                if (mask and 2 != 0) it.excludedGenres else excludedGenres!!,
                if (mask and 4 != 0) it.yearFrom else yearFrom,
                if (mask and 8 != 0) it.yearTo else yearTo,
                if (mask and 0x20 != 0) it.sort else sort!!,
                if (mask and 0x40 != 0) it.released else released,
                it.text,
                it.category,
            )
        }
    }
}

/** An empty list of catalogue items: the state before the first page. */
object NoItems : AbstractList<CatalogItem>() {
    override val size: Int get() = 0
    override fun get(index: Int): CatalogItem = throw IndexOutOfBoundsException("Index: $index")
}

/** The catalogue's state: the query and its filter, the last page, the items so far and paging. */
data class SearchState(
    @JvmField val query: SearchQuery?,
    @JvmField val filter: SearchFilter?,
    @JvmField val result: TitlePage?,
    @JvmField val items: List<CatalogItem>,
    @JvmField val page: Int,
    @JvmField val lastPage: Int,
    @JvmField val loading: Boolean,
    @JvmField val error: String?,
) {
    companion object {
        /** copy$default as the Java callers call it: mask bit i keeps field i. */
        @JvmStatic
        fun copy(
            state: SearchState, query: SearchQuery?, filter: SearchFilter?, result: TitlePage?, items: List<CatalogItem>?,
            page: Int, lastPage: Int, loading: Boolean, error: String?, mask: Int,
        ): SearchState = SearchState(
            if (mask and 1 != 0) state.query else query,
            if (mask and 2 != 0) state.filter else filter,
            if (mask and 4 != 0) state.result else result,
            if (mask and 8 != 0) state.items else items!!,
            if (mask and 0x10 != 0) state.page else page,
            if (mask and 0x20 != 0) state.lastPage else lastPage,
            if (mask and 0x40 != 0) state.loading else loading,
            if (mask and 0x80 != 0) state.error else error,
        )

        /** copy under TorrentSessionTask kind 3's name. */
        @JvmStatic
        fun copyWith(
            state: SearchState, query: SearchQuery?, filter: SearchFilter?, result: TitlePage?, items: List<CatalogItem>?,
            page: Int, lastPage: Int, loading: Boolean, error: String?, mask: Int,
        ): SearchState = copy(state, query, filter, result, items, page, lastPage, loading, error, mask)
    }
}

/** Runs a suspend body as a launched block's invoke(scope, continuation) does. */
internal fun runBody(continuation: Any?, body: suspend () -> Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
}

private fun SearchViewModel.update(change: (SearchState) -> SearchState) {
    while (true) {
        val current = stateFlow.value
        if (stateFlow.compareAndSet(current, change(current as SearchState))) return
    }
}

/** Searches anew with filter, unless the state already holds it (PageLoad and kinds 20/21 both see a stored change). */
private fun SearchViewModel.searchWith(filter: SearchFilter) {
    if ((stateFlow.value as SearchState).filter == filter) return
    update { SearchState.copy(it, null, filter, null, null, 0, 0, false, null, 253) }
    restartSearch()
}

/** A year range as the saved period's key: "all" without years. */
private fun periodKey(from: Int?, to: Int?): String = if (from == null && to == null) "all" else "${from ?: ""}-${to ?: ""}"

/**
 * The filter dialog's confirm (ComposeBlock kind 2): the marked genres, or countries, stored as
 * the catalogue's defaults, which PageLoad then searches with.
 */
fun storeSelection(viewModel: SearchViewModel, countries: Boolean, include: Set<String>, exclude: Set<String>) {
    viewModel.viewModelScope.launch {
        if (countries) {
            viewModel.navigator.setCountryFilter(FilterSelection(include, exclude))
        } else {
            viewModel.navigator.setGenreFilter(FilterSelection(include.mapNotNull { it.toIntOrNull() }.toSet(), exclude.mapNotNull { it.toIntOrNull() }.toSet()))
        }
    }
}

/**
 * SearchViewModel's coroutines of this name. Kind 19, its first: reads the saved catalogue
 * defaults into defaultFilter; a query that waited for their first arrival (no text, no category)
 * is searched then. Kinds 20 (a sort, for the defaults' query) and 21 (a year range, NamedItem, for
 * any query but a text one), which TorrentSessionTask kinds 3 and 2 launch: the value is stored in
 * the saved defaults, then the query is searched again with it. Kind 6 is the sign-in screen's
 * access code.
 */
class FlowSink2(private val target: Any?, @JvmField val value: Any?, continuation: Any?, val kind: Byte) : Function2 {
    constructor(viewModel: SearchViewModel, continuation: Any?, kind: Byte) : this(viewModel, null, continuation, kind)

    val viewModel: SearchViewModel get() = target as SearchViewModel

    override fun invoke(scope: Any?, continuation: Any?): Any? = runBody(continuation) {
        if (kind == 20.toByte() || kind == 21.toByte()) return@runBody store()
        // Kind 6: the sign-in screen's access code (TorrentSessionTask kind 9), checked by the server.
        if (kind == 6.toByte()) return@runBody (target as PhoneAuthViewModel).submitAccessCode(value as String)
        if (kind != 19.toByte()) throw UnsupportedOperationException("FlowSink2 kind $kind: not in the tree")
        val waited = viewModel.defaultFilter == null
        val defaults = SettingsValue.from(viewModel.navigator.catalogPreferences.first())
        viewModel.defaultFilter = defaults
        val query = (viewModel.stateFlow.value as SearchState).query
        if (waited && query != null && query.text == null && query.category == null) {
            viewModel.update { SearchState.copy(it, null, SearchViewModel.buildQuery(query, defaults), null, null, 0, 0, false, null, 253) }
            viewModel.restartSearch()
        }
    }

    private suspend fun store() {
        val navigator = viewModel.navigator
        val saved = navigator.getCatalogFilters()
        val years = value as? NamedItem
        val changed = if (years != null) saved.copy(period = periodKey(years.primary, years.secondary)) else saved.copy(order = (value as RatingSource).key)
        navigator.saveCatalogDefaults(changed, System.currentTimeMillis())
        val defaults = SettingsValue.from(navigator.catalogPreferences.first())
        viewModel.defaultFilter = defaults
        val state = viewModel.stateFlow.value as SearchState
        val query = state.query ?: return
        if (query.category == null) {
            viewModel.searchWith(SearchViewModel.buildQuery(query, defaults))
        } else if (years != null) {
            viewModel.searchWith(SearchFilter.copyWith(state.filter, null, null, years.primary, years.secondary, null, false, 499))
        }
    }
}

/**
 * SearchViewModel's second coroutine (kind 16): when the saved defaults change later, a query
 * built from them is built again and searched anew.
 */
class PageLoad(val viewModel: SearchViewModel, continuation: Any?, val kind: Byte) : Function2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runBody(continuation) {
        viewModel.navigator.catalogPreferences.drop(1).collect { prefs ->
            val query = (viewModel.stateFlow.value as SearchState).query
            viewModel.defaultFilter = SettingsValue.from(prefs)
            if (query != null && query.text == null && query.category == null) {
                viewModel.searchWith(SearchViewModel.buildQuery(query, SettingsValue.from(prefs)))
            }
        }
    }
}

/**
 * One page load of the catalogue (kind 3): the next page for the state it was started from. The
 * items are added to the list and the paging moves on; a failure keeps the list and shows the
 * error. A load that a newer query replaced changes nothing.
 */
class PendingSearch(
    val viewModel: SearchViewModel,
    val query: SearchQuery,
    val state: SearchState,
    continuation: Any?,
    val kind: Byte,
) : Function2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runBody(continuation) {
        val filter = state.filter ?: SearchViewModel.buildQuery(query, SettingsValue())
        val next = state.page + 1
        val outcome = runCatching { viewModel.repository.loadPage(filter, next) }
        outcome.exceptionOrNull()?.let { if (it is kotlinx.coroutines.CancellationException) throw it }
        viewModel.update { current ->
            if (current.query != query) return@update current
            val page = outcome.getOrNull()
            if (page == null) {
                SearchState.copy(current, null, null, null, null, 0, 0, false, ThrowableUtils.userMessage(outcome.exceptionOrNull()!!), 63)
            } else {
                SearchState.copy(current, null, null, page, (current.items + page.items).distinctBy { it.id }, page.page, page.pageCount, false, null, 3)
            }
        }
    }
}

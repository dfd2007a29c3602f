/*
 * Keeps a suggestions screen's state in one StateFlow: typing starts a debounced search,
 * submitting runs it at once and saves the query to history, and loadMoreIfAllowed appends further
 * pages. Each search takes a new requestId. A result or error whose captured id no longer matches
 * is dropped, so only the newest search writes suggestions. Every new search and page load is
 * stored in job, so startSearch cancels the previous one. Search history is loaded at construction
 * and reloaded through setRecent after each save or removal.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class PhoneVerificationViewModel(
    private val repository: DelayProvider,
) : BaseViewModel() {
    private val _state = MutableStateFlow(
        SuggestionsState("", emptyList(), false, null, "", emptyList(), null, 0, 1, false, null),
    )
    val state: StateFlow<SuggestionsState> = _state.asStateFlow()
    val mutex = Mutex()

    /**
     * Holds the latest search or page-load coroutine, so a new search also stops an in-flight page
     * load.
     */
    private var job: Job? = null
    /**
     * Bumped by every startSearch; coroutines compare their captured copy against it before
     * writing state.
     */
    private var requestId = 0L
    /**
     * True only while a typing-delayed search is still inside its delay; submitQuery then runs it
     * at once instead of skipping.
     */
    private var inProgress = false

    init {
        loadRecent()
    }

    /** Fills recentQueries from the account's search history (recentError when it can't be read). */
    fun loadRecent() {
        viewModelScope.launch { setRecent { repository.searchHistory() } }
    }

    /** Removes a query from the search history. */
    fun removeRecent(query: String) {
        viewModelScope.launch { setRecent { repository.removeRecentQuery(query) } }
    }

    /**
     * A failure keeps the old recentQueries and sets recentError. A success replaces the list and
     * clears the error. Cancellation is rethrown so the coroutine ends normally.
     */
    private suspend fun setRecent(load: suspend () -> List<String>) {
        val result = try {
            load()
        } catch (err: CancellationException) {
            throw err
        } catch (ex: Exception) {
            _state.update { it.copy(recentError = ThrowableUtils.userMessage(ex)) }
            return
        }
        _state.update { it.copy(recentQueries = result, recentError = null) }
    }

    fun onQueryChanged(text: String) {
        // Compares normalized forms, so an edit that normalizes to the same text only updates the
        // field and starts no search.
        val queryBefore = QueryText.normalize(_state.value.query)
        // Input is capped at 200 characters, so a 250-character paste keeps its first 200.
        val queryAfter = text.take(200)

        _state.update {
            it.copy(query = queryAfter)
        }

        if (QueryText.normalize(queryAfter) != queryBefore) {
            // Waits 400 ms, and typeContinue clears the shown suggestions while the new search
            // loads.
            startSearch(400L, true)
        }
    }

    fun submitQuery() {
        val query = QueryText.clean(_state.value.query)
        // Recorded before the skip check, so a repeated submit still reaches history.
        recordQuery(query)

        val current = _state.value
        // nothing to do while a search runs or when this query already loaded without error
        if (!inProgress &&
            (current.isSubmitting ||
                QueryText.normalize(current.loadedQuery) == QueryText.normalize(query) &&
                current.searchError == null)
        ) {
            return
        }
        // Runs with no delay and keeps the current suggestions visible until the results arrive.
        startSearch(0L, false)
    }

    fun loadMoreIfAllowed(force: Boolean) {
        val currentState = _state.value
        // Blocks overlapping loads and loads past the last page; after a failed page, only a
        // forced retry gets through.
        if (currentState.isSubmitting || currentState.isLoadingMore || !currentState.canLoadMore() ||
            (!force && currentState.loadMoreError != null)
        ) {
            return
        }

        // Captured so that a search started meanwhile makes this page's result or error be
        // ignored.
        val requestId = this.requestId
        // With page 1 loaded this asks for page 2, and it uses loadedQuery rather than the text
        // being typed.
        val nextPage = currentState.page + 1
        val query = currentState.loadedQuery

        _state.update {
            it.copy(
                isLoadingMore = true,
                loadMoreError = null,
            )
        }
        job = viewModelScope.launch {
            val result = try {
                repository.fetchSuggestions(nextPage, query)
            } catch (err: CancellationException) {
                throw err
            } catch (ex: Exception) {
                if (requestId == this@PhoneVerificationViewModel.requestId) {
                    _state.update {
                        it.copy(
                            isLoadingMore = false,
                            loadMoreError = ThrowableUtils.userMessage(ex),
                        )
                    }
                }
                return@launch
            }
            if (requestId != this@PhoneVerificationViewModel.requestId) {
                return@launch
            }
            // Items repeated across pages are kept once, by their first occurrence.
            _state.update { current ->
                current.copy(
                    suggestions = (current.suggestions + result.items).distinctBy { it.id },
                    page = result.page,
                    pageCount = result.pageCount,
                    isLoadingMore = false,
                )
            }
        }
    }

    /** Loads the next page again after a failed one. */
    fun retryMore() = loadMoreIfAllowed(true)

    /**
     * Fetches page 1 and replaces suggestions, de-duplicated by id. On failure it sets
     * searchError. Both paths set loadedQuery. A non-null error lets submitQuery retry the same
     * query.
     */
    suspend fun loadSuggestions(query: String, requestId: Long) {
        try {
            val suggestions = repository.fetchSuggestions(1, query)
            if (requestId != this.requestId) {
                return
            }
            _state.update { current ->
                val uniqueItems = suggestions.items
                    .distinctBy { it.id }

                current.copy(
                    suggestions = uniqueItems,
                    isSubmitting = false,
                    loadedQuery = query,
                    page = suggestions.page,
                    pageCount = suggestions.pageCount,
                )
            }
        } catch (err: CancellationException) {
            throw err
        } catch (ex: Exception) {
            // a newer search has replaced this one
            if (requestId != this.requestId) {
                return
            }
            _state.update {
                it.copy(
                    isSubmitting = false,
                    searchError = ThrowableUtils.userMessage(ex),
                    loadedQuery = query,
                )
            }
        }
    }

    private fun startSearch(
        typingDelayMs: Long,
        typeContinue: Boolean,
    ) {
        job?.cancel()
        // Pre-increment, so the first search gets id 1.
        val requestId = ++this.requestId

        val query = QueryText.clean(_state.value.query)
        // Cleared before any branch, so a cancelled delayed search cannot leave it set.
        inProgress = false
        // Paging is reset for every search, including the short queries returned below.
        _state.update {
            it.copy(
                page = 0,
                pageCount = 1,
                isLoadingMore = false,
                loadMoreError = null,
            )
        }

        // Queries with fewer than 2 stripped characters never hit the repository. loadedQuery is
        // set so submitQuery skips them.
        if (QueryText.strip(query).length < 2) {
            // For example "a" leaves the list empty and stores "a" as loadedQuery, with no fetch.
            _state.update {
                it.copy(
                    suggestions = emptyList(),
                    isSubmitting = false,
                    searchError = null,
                    loadedQuery = query,
                )
            }
            return
        }
        _state.update {
            it.copy(
                suggestions = if (typeContinue) emptyList() else it.suggestions,
                isSubmitting = true,
                searchError = null,
            )
        }

        // Marks a delayed search as pending so that submitQuery can trigger it without waiting.
        inProgress = typingDelayMs > 0L
        job = viewModelScope.launch {
            if (typingDelayMs > 0L) {
                delay(typingDelayMs)
                // Once the delay has passed, the search no longer counts as pending for
                // submitQuery.
                inProgress = false
            }
            loadSuggestions(query, requestId)
        }
    }

    private fun recordQuery(query: String?) {
        // Skips queries with fewer than 2 stripped characters or more than 200 characters.
        if (query != null && (QueryText.strip(query).length < 2 || query.length > 200)) {
            return
        }
        viewModelScope.launch {
            // Save and reload share one setRecent, so a failure in either sets recentError.
            setRecent {
                repository.saveRecentQuery(query)
                repository.searchHistory()
            }
        }
    }
}

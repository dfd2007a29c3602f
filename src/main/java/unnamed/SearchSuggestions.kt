package unnamed

// The text search's state (PhoneVerificationViewModel) and the query helpers it uses.

/**
 * The search field and its results: the typed query, the titles found for loadedQuery, whether
 * a search runs, its error, the account's recent queries, paging and the next page's load.
 */
data class SuggestionsState(
    val query: String,
    val suggestions: List<CatalogItem>,
    val isSubmitting: Boolean,
    val searchError: String?,
    val loadedQuery: String,
    val recentQueries: List<String>,
    val recentError: String?,
    val page: Int,
    val pageCount: Int,
    val isLoadingMore: Boolean,
    val loadMoreError: String?,
) {
    /** A next page only after a page of results (page 0 is none yet). */
    fun canLoadMore(): Boolean = page in 1 until pageCount
}

object QueryText {
    /** The query as sent: trimmed, with runs of spaces made one. */
    @JvmStatic
    fun clean(text: String): String = text.trim().replace(Regex("\\s+"), " ")

    /** What decides whether two queries are the same search. */
    @JvmStatic
    fun normalize(text: String): String = clean(text).lowercase()

    /** The letters and digits of a query: what its length is measured by. */
    @JvmStatic
    fun strip(text: String): String = text.filter { it.isLetterOrDigit() }
}

/** The search screen's clear button (kind 1): empties the query. */
class RetryAction(val viewModel: PhoneVerificationViewModel, val kind: Byte) : ValueProvider {
    override fun get(): Any? {
        viewModel.onQueryChanged("")
        return kotlin.Unit
    }
}

/** The label of the search results' next-page button (kind 2): a retry after a failed page. */
class RetryContent(val state: StateHolder<*>, val kind: Byte) : ContentLambda {
    override fun invoke(scope: Any?, c: Any?, changed: Any?): Any? {
        if ((state.value as SuggestionsState).loadMoreError != null) return ActionLambda(28.toByte()).invoke(scope, c, 0)
        TextComposables.text("Показать ещё", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c as Composer, 0, 0, 0)
        return kotlin.Unit
    }
}

/** A bound reference to a view model's method, called as a () -> Unit (kind 18: retryMore). */
class BoundFunctionRef(
    arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Byte,
) : SuspendLambdaBase(arity, null), ValueProvider {
    override fun get(): Any? {
        (receiver as PhoneVerificationViewModel).retryMore()
        return kotlin.Unit
    }

    override fun invokeSuspend(result: Any?): Any? = throw UnsupportedOperationException("$name is not a suspend function")
}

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
    val verificationError: String?,
    val loadedQuery: String,
    val recentQueries: List<String>,
    val recentError: String?,
    val page: Int,
    val pageCount: Int,
    val isLoadingMore: Boolean,
    val loadMoreError: String?,
) {
    fun canLoadMore(): Boolean = page < pageCount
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

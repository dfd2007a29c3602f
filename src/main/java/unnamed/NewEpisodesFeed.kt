package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/*
 * The new-episodes feed (ItemRepository): the series of the watch history, each with its episodes
 * from the API (ObfuscatedCoroutineAction kind 6 through CoroutineBridge kind 3, 15 at a time).
 */

/** Where ItemRepository reads a series' episodes: the title's details. */
class ContentProvider(private val api: ApiService) {
    suspend fun fetch(id: Long): ScreenSession = ScreenSession.of(api.getTitleDetails(id))
}

/** The series ids of the watch history, newest first. */
class UserFeedProvider(repository: WatchRepository) {
    private val series: Flow<List<Long>> = repository.progress.map { items ->
        items.filter { it.movie.type == SectionRequest.SERIES }.map { it.movie.id }.distinct()
    }
    val feed = object : zb1<Any?> {
        override suspend fun a(collector: ac1) = series.collect(collector)
    }
}

/** The feed screen's state: the running refresh, loading, refreshing and the error shown. */
data class FeedUiState(
    @JvmField val activeJob: Any?,
    @JvmField val isLoading: Boolean,
    @JvmField val isRefreshing: Boolean,
    @JvmField val error: String?,
)

/** The feed before its first value: no series. */
@JvmField val EmptyFeed: List<Any?> = emptyList()

/** A refresh of the feed: it ends when the feed has its next value. */
internal class ApplyRefreshCoroutine(private val repository: ItemRepository, private val refreshing: Boolean) {
    suspend fun invoke() {
        repository.sharedFeed.first { value -> value !== EmptyFeed }
    }
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The series feed screen (UI issue): the members that its paging (UpdateCheckJob.refreshSeries)
 * calls. pendingNames are the names found but not yet loaded; seenNames those already loaded.
 */
interface SeriesFeedViewModel {
    val seenNames: MutableSet<String>
    val repository: SeriesFeedRepository
    val pendingNames: MutableList<String>
    val state: MutableStateFlow<SeriesFeedState>
    val settingsRepository: FeedSettingsSource
    var nextPage: Int
    var totalPages: Int
    fun selectIndex(index: Int)
}

interface SeriesFeedRepository {
    suspend fun loadPage(type: SectionRequest, genre: String?, page: Int): SeriesPage
    suspend fun loadSeries(name: String): SeriesEpisodes
}

interface FeedSettingsSource {
    val settings: Flow<FeedSettings>
}

data class FeedSettings(val showAdult: Boolean)
data class FeedSeries(val name: String, val type: SectionRequest, val genres: List<String>)
data class SeriesPage(val items: List<FeedSeries>, val totalPages: Int)
data class SeriesEpisodes(val series: FeedSeries, val episodes: List<Any?>)
data class FeedItem(val series: FeedSeries, val episode: Any?)
data class SeriesFeedState(
    val items: List<FeedItem> = emptyList(),
    val currentIndex: Int = 0,
    val hasMore: Boolean = true,
    val error: String? = null,
)

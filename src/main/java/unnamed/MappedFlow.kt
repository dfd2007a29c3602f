package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A library list as the screens take it: kind 0 turns favorites rows into entries without
 * progress, kinds 1 and 2 turn history rows into entries with their progress.
 */
class MappedFlow(val source: Flow<Any?>, val repository: WatchRepository, val kind: Int) : Flow<List<ProgressItem>> {
    override suspend fun collect(collector: FlowCollector<List<ProgressItem>>) {
        source.collect { rows -> collector.emit((rows as List<*>).map { map(it!!) }) }
    }

    private fun map(row: Any): ProgressItem {
        if (kind != 0) return WatchRepository.toUiModel(row as CacheEntry2, false)
        val favorite = row as FavoriteItem
        val item = MediaItem(
            id = favorite.kpId,
            title = favorite.title,
            type = if (favorite.isSeries) SectionRequest.SERIES else SectionRequest.MOVIE,
            year = favorite.year,
            posterPath = favorite.posterUrl,
            posterUrl = favorite.posterUrl,
            rating = favorite.ratingKp,
        )
        return ProgressItem(item, null, null, null, 0L, 0L, false)
    }
}

/*
 * Keeps favourites, watch history and episode progress in a local database and exposes them as
 * flows that re-query when their tables change. setFavorite, syncProgress and syncHistory each run
 * their database writes through DbCalls.perform on remote.db and end by asking
 * database.syncScheduler for a sync. Removals are also recorded with a timestamp in
 * database.deletions, and re-adding a favourite clears that record. clear reads one snapshot of
 * each flow, deletes every row it finds and drops all pending deletion records. toUiModel turns a
 * stored entry into the ProgressItem shown in lists.
 */
package unnamed

import kotlinx.coroutines.flow.first

class WatchRepository(
    val remote: WatchDao,
    val database: ScheduleState
) {
    companion object {
        /**
         * The progress fraction is position divided by duration, clamped to 0..1, so 3000 of 12000
         * gives 0.25 and an overrun gives 1.0; a duration of zero or less gives null instead of
         * dividing by zero.
         */
        fun toUiModel(entry: CacheEntry2, selected: Boolean): ProgressItem {
            return ProgressItem(
                MediaItem(
                    id = entry.id,
                    title = entry.title,
                    type = if (entry.isSeries) SectionRequest.SERIES else SectionRequest.MOVIE,
                    year = entry.year,
                    posterPath = entry.poster,
                    posterUrl = entry.poster,
                    backdropPath = entry.backdrop
                ),
                (entry.duration > 0).let { if (it) Clamp.clamp(entry.position / entry.duration.toFloat(), 0.0f, 1.0f) else null },
                entry.season,
                entry.episode,
                entry.position,
                entry.duration,
                selected
            )
        }
    }

    val favorites: MappedFlow = MappedFlow(
        LazyHelper.observe(
            remote.db,
            arrayOf("favorites"),
            QueryBlock(26)
        ),
        this,
        0
    )
    /**
     * Both history-based flows watch the episodes and history tables, so a write to either one
     * makes them emit again.
     */
    val progress: MappedFlow = MappedFlow(
        LazyHelper.observe(
            remote.db,
            arrayOf("episodes", "history"),
            QueryBlock(25)
        ),
        this,
        1
    )
    val history: MappedFlow = MappedFlow(
        LazyHelper.observe(
            remote.db,
            arrayOf("history", "episodes"),
            QueryBlock(24)
        ),
        this,
        2
    )

    suspend fun setFavorite(item: MediaItem, favorite: Boolean) {
        val cacheKey = CacheKey.FAVORITE
        val scope = remote.db
        // A removal is stored with the current time in database.deletions, and an add clears any
        // such record, so an item added back is not left marked as removed.
        if (!favorite) {
            val mutation = QueryDispatcher(item.id, 3)
            DbCalls.perform(mutation, scope, false, true)
            database.deletions.recordDeletion(cacheKey, item.id, System.currentTimeMillis())
        } else {
            // posterUrl wins over posterPath when both are set.
            val poster = item.posterUrl ?: item.posterPath
            val now = System.currentTimeMillis()
            val isSeries = item.type == SectionRequest.SERIES
            val entity = FavoriteEntity(item.id, item.title, isSeries, item.year, poster, item.rating, now)
            val mutation2 = InsertCall(remote, entity, 0)
            DbCalls.perform(mutation2, scope, false, true)
            database.deletions.clearDeletion(cacheKey, item.id)
        }
        database.syncScheduler.schedule(30000L)
    }

    suspend fun syncProgress(
        item: MediaItem,
        season: Int?,
        episode: Int?,
        position: Long?,
        duration: Long?,
        episodeTitle: String?,
        episodeImage: String?
    ) {
        val scope = remote.db
        val cacheEntry = remote.findEntry(item.id)
        // True only when a cached entry exists and the given season and episode, with nulls filled
        // from that entry, equal its own; for a stored S2E5, season=null and episode=5 match, but
        // episode=6 does not.
        val sameEpisode = cacheEntry?.let { existing ->
            val aggregate = season ?: existing.season
            val episodeId = episode ?: existing.episode
            aggregate == existing.season && episodeId == existing.episode
        } ?: false
        val currentTimeMillis = System.currentTimeMillis()

        // The per-episode row is written only when all four values are present and the duration is
        // positive.
        if (season != null && episode != null && position != null && duration != null && duration > 0) {
            val progress = EpisodeProgress(item.id, season, episode, position, duration, currentTimeMillis)
            val mutation = DaoTask(remote, progress, 29)
            DbCalls.perform(mutation, scope, false, true)
        }

        val isSeries = item.type == SectionRequest.SERIES
        val resolvedPoster = item.posterUrl ?: item.posterPath
        val resolvedAggregate = season ?: cacheEntry?.season
        val resolvedEpisodeId = episode ?: cacheEntry?.episode
        // The stored position and duration are reused only for the same episode; switching from
        // S2E5 to S2E6 without a position restarts at 0 instead of carrying over the old position.
        val resolvedPosition = position ?: if (cacheEntry != null && sameEpisode) cacheEntry.position else null ?: 0L
        val resolvedDuration = duration ?: if (cacheEntry != null && sameEpisode) cacheEntry.duration else null ?: 0L
        val resolvedTitle = episodeTitle ?: cacheEntry?.episodeTitle
        val resolvedUri = episodeImage ?: cacheEntry?.episodeImage

        val entry = CacheEntry2(
            id = item.id,
            title = item.title,
            isSeries = isSeries,
            year = item.year,
            poster = resolvedPoster,
            backdrop = item.backdropPath,
            season = resolvedAggregate,
            episode = resolvedEpisodeId,
            position = resolvedPosition,
            duration = resolvedDuration,
            updatedAt = currentTimeMillis,
            episodeTitle = resolvedTitle,
            episodeImage = resolvedUri
        )
        val mutation2 = InsertCall(remote, entry, 1)
        DbCalls.perform(mutation2, scope, false, true)

        // Calls that report both position and duration wait 120000 before syncing, and all others
        // wait 30000.
        val limit = if (position != null && duration != null) 120000L else 30000L
        database.syncScheduler.schedule(limit)
    }

    /** The logout: the favourites, history and progress kept here and the removals not yet sent go. */
    suspend fun clear() {
        // Each history item also loses its episode rows, and clear schedules no sync afterwards.
        favorites.first().forEach { remote.deleteFavorite(it.movie.id) }
        history.first().forEach { remote.deleteHistory(it.movie.id); remote.deleteEpisodes(it.movie.id) }
        for (key in listOf(CacheKey.FAVORITE, CacheKey.HISTORY)) {
            database.deletions.deletedIds(key).forEach { database.deletions.clearDeletion(key, it) }
        }
    }

    /**
     * Treats id as removed from history: two mutations keyed by id run in order, then a history
     * deletion is recorded with the current time before a sync is scheduled.
     */
    suspend fun syncHistory(id: Long) {
        val scope = remote.db
        val mutation = QueryDispatcher(id, 11)
        DbCalls.perform(mutation, scope, false, true)
        val mutation2 = QueryDispatcher(id, 5)
        DbCalls.perform(mutation2, scope, false, true)
        database.deletions.recordDeletion(CacheKey.HISTORY, id, System.currentTimeMillis())
        database.syncScheduler.schedule(30000L)
    }
}

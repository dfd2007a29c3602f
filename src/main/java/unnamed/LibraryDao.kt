package unnamed

/**
 * The library tables' DAO. Its implementation is WatchDao; the statements are QueryDispatcher's
 * modes 3 to 12.
 */
interface LibraryDao {
    suspend fun deleteFavorite(kpId: Long)

    suspend fun episodesUpdatedAfter(updatedAt: Long): List<EpisodeProgress>

    suspend fun deleteEpisodes(kpId: Long)

    suspend fun historyUpdatedAfter(updatedAt: Long): List<CacheEntry2>

    suspend fun episodes(kpId: Long): List<EpisodeProgress>

    suspend fun isFavorite(kpId: Long): Boolean

    suspend fun findEntry(kpId: Long): CacheEntry2?

    suspend fun favoritesAddedAfter(addedAt: Long): List<FavoriteItem>

    suspend fun deleteHistory(kpId: Long)

    suspend fun findFavorite(kpId: Long): FavoriteItem?
}

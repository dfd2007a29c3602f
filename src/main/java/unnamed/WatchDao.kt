/*
 * Implements LibraryDao by running a QueryDispatcher, built from a mode byte and one long key,
 * through DbCalls.perform on the Room database. Writes discard the result. Reads return it
 * untyped, and each method casts it to its own type.
 */
package unnamed

import app.videolist.core.data.library.LibraryDatabase

/** LibraryDao on the Room database: each call runs one QueryDispatcher mode on a connection. */
@Suppress("UNCHECKED_CAST")
class WatchDao(val db: LibraryDatabase) : LibraryDao {
    private suspend fun write(mode: Byte, key: Long) {
        DbCalls.perform(QueryDispatcher(key, mode), db, false, true)
    }

    /**
     * Each mode from 3 to 12 is used by exactly one method, so a mode number and the cast beside
     * it must change together.
     */
    private suspend fun read(mode: Byte, key: Long): Any? = DbCalls.perform(QueryDispatcher(key, mode), db, true, false)

    override suspend fun deleteFavorite(kpId: Long) = write(3, kpId)

    override suspend fun episodesUpdatedAfter(updatedAt: Long) = read(4, updatedAt) as List<EpisodeProgress>

    override suspend fun deleteEpisodes(kpId: Long) = write(5, kpId)

    override suspend fun historyUpdatedAfter(updatedAt: Long) = read(6, updatedAt) as List<CacheEntry2>

    override suspend fun episodes(kpId: Long) = read(7, kpId) as List<EpisodeProgress>

    override suspend fun isFavorite(kpId: Long) = read(8, kpId) as Boolean

    override suspend fun findEntry(kpId: Long) = read(9, kpId) as CacheEntry2?

    override suspend fun favoritesAddedAfter(addedAt: Long) = read(10, addedAt) as List<FavoriteItem>

    override suspend fun deleteHistory(kpId: Long) = write(11, kpId)

    override suspend fun findFavorite(kpId: Long) = read(12, kpId) as FavoriteItem?
}

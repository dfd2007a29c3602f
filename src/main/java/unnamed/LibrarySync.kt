package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * The library sync that SyncScheduler runs after a change: the ids of the favourites and of the
 * history as they stand now, and the removals that WatchRepository recorded, go to the server, which
 * keeps them for the account and answers with what it holds. The sent removals are then forgotten,
 * and a favourite or a history title the account holds that this device lacks (another device's, or
 * this one's before a logout) comes in with its details.
 */
suspend fun SyncJob.sync(api: ApiService): LibrarySyncResponse {
    val deletions = library.database.deletions
    val deletedFavorites = deletions.deletedIds(CacheKey.FAVORITE)
    val deletedHistory = deletions.deletedIds(CacheKey.HISTORY)
    val favorites = library.favorites.first().map { it.movie.id }
    val history = library.history.first().map { it.movie.id }
    val answer = api.syncLibrary(
        LibrarySyncRequest(
            favorites = favorites,
            history = history,
            deletedFavorites = deletedFavorites,
            deletedHistory = deletedHistory,
        ),
    )
    deletedFavorites.forEach { deletions.clearDeletion(CacheKey.FAVORITE, it) }
    deletedHistory.forEach { deletions.clearDeletion(CacheKey.HISTORY, it) }
    // A title whose details can't be had (withdrawn: 404) is skipped, so the others still come in.
    suspend fun details(id: Long, list: String): TitleDetails? = try {
        api.getTitleDetails(id)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogStore.log("LibrarySync", "$list $id skipped: " + ThrowableUtils.userMessage(e), e)
        null
    }
    // Each is stored as setFavorite and syncProgress store it, less their request for another sync:
    // SyncScheduler.schedule would cancel this sync before the account's other titles come in.
    for (id in answer.favorites - favorites.toSet()) {
        val title = details(id, "favourite") ?: continue
        val entity = FavoriteEntity(title.id, title.title, title.seasons.isNotEmpty(), title.year, title.poster, null, System.currentTimeMillis())
        DbCalls.perform(InsertCall(library.remote, entity, 0), library.remote.db, false, true)
    }
    for (id in answer.history - history.toSet()) {
        val title = details(id, "history") ?: continue
        val entry = CacheEntry2(title.id, title.title, title.seasons.isNotEmpty(), title.year, title.poster, null, null, null, 0L, 0L, System.currentTimeMillis(), null, null)
        DbCalls.perform(InsertCall(library.remote, entry, 1), library.remote.db, false, true)
    }
    return answer
}

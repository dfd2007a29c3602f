package unnamed

import kotlinx.coroutines.flow.first

/**
 * The library sync that SyncScheduler runs after a change: the ids of the favourites and of the
 * history as they stand now go to the server, which keeps them for the account and answers with
 * what it holds.
 */
suspend fun SyncJob.sync(api: ApiService): LibrarySyncResponse =
    api.syncLibrary(
        LibrarySyncRequest(
            favorites = library.favorites.first().map { it.movie.id },
            history = library.history.first().map { it.movie.id },
        ),
    )

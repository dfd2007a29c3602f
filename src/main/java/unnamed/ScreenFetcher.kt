package unnamed

import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The sources screen's server side: a title's details, its source search as events, and the cache of that search. */
class ScreenFetcher(private val api: ApiService, val lazyDb: SourceCache, deviceInfo: Optional<DeviceInfo>) {
    /** The first commit's form of this repository: the saved searches' key prefix and their read. */
    private val playlists = PlaylistRepository(api, lazyDb, deviceInfo)

    /** The prefix of the saved searches' keys: set when the device info is given. */
    val cacheKey: String get() = playlists.keyPrefix

    suspend fun loadDetails(request: ScreenConfig): TitleDetails? = api.getTitleDetails(request.kpId)

    fun loadSources(details: TitleDetails, season: Int?, episode: Int?, lookAgain: Boolean): Flow<SourcesEvent> = flow {
        val answer = api.fetchSources(SourcesQuery(details.id, season, episode, lookAgain))
        emit(SourcesBatch(answer.sources))
        emit(TorrentsBatch(answer.torrents))
        emit(SourcesDone)
    }

    /** The saved search of a title or episode, under the key the screen saves it with (AppCoroutine label 20 reads it). */
    suspend fun loadCached(kpId: Long, season: Int?, episode: Int?): SourceCacheEntry? =
        playlists.fetchPlaylist(kpId, season, episode) as SourceCacheEntry?
}

package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/** The sources screen's server side: a title's details, its source search as events, and the cache of that search. */
class ScreenFetcher(private val api: ApiService, val lazyDb: SourceCache, val cacheKey: String) {
    suspend fun loadDetails(request: ScreenConfig): TitleDetails? = api.getTitleDetails(request.kpId)

    fun loadSources(details: TitleDetails, season: Int?, episode: Int?, lookAgain: Boolean): Flow<SourcesEvent> = flow {
        val answer = api.fetchSources(SourcesQuery(details.id, season, episode, lookAgain))
        emit(SourcesBatch(answer.sources))
        emit(TorrentsBatch(answer.torrents))
        emit(SourcesDone)
    }

    /** The saved search of a title or episode, under the key the screen saves it with (AppCoroutine label 20 reads it). */
    suspend fun loadCached(kpId: Long, season: Int?, episode: Int?): SourceCacheEntry? = withContext(Dispatchers.IO) {
        AppCoroutine(lazyDb, cacheKey + "$kpId|${season ?: 0}|${episode ?: 0}", null, 20.toByte())
            .invokeSuspend(UnitValue.INSTANCE) as SourceCacheEntry?
    }
}

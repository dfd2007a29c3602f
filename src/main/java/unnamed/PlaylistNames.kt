package unnamed

import kotlinx.coroutines.channels.ProducerScope

/** A title as the sources stream names it: its kind, slug, title, episode, language and id. */
class SessionData(
    @JvmField val section: SectionRequest,
    @JvmField val slug: String?,
    @JvmField val title: String,
    @JvmField val episode: Int?,
    @JvmField val locale: String?,
    @JvmField val id: Long?,
)

/** The sources stream's channelFlow block (PlaylistRepository.buildPlaylist): the /v1/sources call's events sent into the flow. */
class ImportMediaCoroutine(
    private val api: ApiService,
    private val query: PlaylistQuery,
    private val isCached: Boolean,
    completion: Any?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) = fetchSourcesFromApi(api, scope as VideoSource, query, isCached)
}

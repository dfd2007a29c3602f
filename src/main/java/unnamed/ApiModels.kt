package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

// Request and response bodies of the app's /v1 API, as ApiService and ApiClient send and read them.

@Serializable
data class TvChannel(
    val id: String,
    val name: String,
    val logo: String? = null,
    val erotic: Boolean = false,
    /** The channel's stream addresses, tried in this order. */
    val streams: List<String> = emptyList(),
    /** The channel's feed in the zone asked for (its guide schedule's timeZone), where it has one of its own. */
    val timeZone: String? = null,
)

@Serializable
data class TvChannels(val items: List<TvChannel>) {
    /** The channels as the player lists them, each with its streams. */
    val streams: List<StreamItem>
        get() = items.map { StreamItem(it.id, it.timeZone, knownSources = it.streams.map(::StreamSource), name = it.name) }
}

@Serializable
data class TvProgramme(val title: String, val start: Long, val end: Long)

@Serializable
data class TvSchedule(val channelId: String, val programmes: List<TvProgramme> = emptyList(), val timeZone: String? = null)

@Serializable
data class TvGuideDay(val date: String, val schedules: List<TvSchedule> = emptyList())

/** The outcome of a conditional TV guide request. */
sealed class TvGuideDayResult {
    /** 304: the guide behind the stored ETag is still current. */
    data object Unchanged : TvGuideDayResult()

    /** 410: the server has no guide for this region. */
    data object GuideUnavailable : TvGuideDayResult()

    data class Changed(val day: TvGuideDay, val etag: String?) : TvGuideDayResult()
}

@Serializable
data class VerticalDetails(val slug: String, val title: String, val seasons: Int = 0)

@Serializable
data class VerticalStream(val url: String)

@Serializable
data class VerticalCatalog(val items: List<VerticalDetails>, val page: Int = 1)

@Serializable
data class TitleVote(val likes: Int = 0, val dislikes: Int = 0, val vote: Int = 0)

@Serializable
data class VoteRequest(val vote: Int)

/** The update manifest as the server signs it: body is the manifest's JSON, signature its signature. */
@Serializable
data class ManifestAnswer(val body: String?, val signature: String?)

/** The update check's answer under the name fetchAppUpdate gives it. */
typealias AppUpdateResponse = ManifestAnswer

@Serializable
data class EpisodeAlertState(val enabled: Boolean)

@Serializable
data class EpisodeAlertRequest(val enabled: Boolean)

@Serializable
data class HomeRow(val id: String, val title: String)

@Serializable
data class HomeResponse(val rows: List<HomeRow>)

@Serializable
data class RowItems(val items: List<JsonElement>, val offset: Int = 0, val total: Int = 0)

@Serializable
data class DeviceLoginState(val status: String, val token: String? = null, val account: LoginAccount? = null)

@Serializable
data class DeviceLogin(val deviceCode: String, val userCode: String? = null)

@Serializable
data class LoginRequest(
    val username: String,
    val password: String,
    val deviceName: String?,
    val deviceIdentifier: String,
    val otpCode: String?,
)

@Serializable
data class UserInfo(val id: Long, val name: String)

@Serializable
data class SearchQueryBody(val query: String)

@Serializable
data class ReviewBody(val reviewToken: String, val decision: String)

@Serializable
data class LibrarySyncRequest(
    val favorites: List<Long> = emptyList(),
    val history: List<Long> = emptyList(),
    val deletedFavorites: List<Long> = emptyList(),
    val deletedHistory: List<Long> = emptyList(),
)

@Serializable
data class LibrarySyncResponse(val favorites: List<Long> = emptyList(), val history: List<Long> = emptyList())

@Serializable
data class TitleDetails(
    val id: Long,
    val title: String,
    val year: Int? = null,
    val seasons: List<Season> = emptyList(),
    val directors: List<Person> = emptyList(),
    val cast: List<Person> = emptyList(),
    val similar: List<CatalogItem> = emptyList(),
    val poster: String? = null,
)

@Serializable
data class TrailerStream(val url: String)

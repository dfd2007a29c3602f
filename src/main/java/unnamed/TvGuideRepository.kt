/*
 * Serves a TV channel list, a daily guide and per-channel schedules for the region chosen in
 * settings. It keeps three caches: an in-memory channel list, a guide stored as JSON in app
 * storage, and a map of timed schedules. The channel-list and schedule loads read the region again
 * after fetching and loop until it still matches, so data is never stored under a region the user
 * has just left. refreshGuide runs its disk and network work under guideMutex and spaces out
 * retries. fetchChannelSchedule asks it first and makes a per-channel request only when the guide
 * is missing or lists the channel under other time zones. Favorite channel ids are kept in
 * SharedPreferences and mirrored in a StateFlow.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

class TvGuideRepository(
    private val remoteSource: ApiService,
    private val guideApi: HttpClient2,
    private val dispatchers: SettingsRepository,
    private val context: Context
) {
    /**
     * Last channel list with its fetch time and region; read and written only under entryMutex.
     */
    private var memCache: MemoryCacheEntry? = null

    @Volatile
    private var lastTag: String? = null
    /**
     * Guide decoded from tv-guide.json, loaded once and then replaced after each successful fetch;
     * guarded by guideMutex.
     */
    private var cachedGuide: ConfigModel? = null
    /**
     * Set after the first file read, so later calls skip the disk even when the file was absent.
     */
    private var updating = false
    /**
     * Epoch millis before which no guide request is sent.
     */
    private var blockedUntil = 0L
    /**
     * Time of the last failed guide request, used for the 30-minute retry spacing.
     */
    private var lastAttemptTime = 0L

    private val prefs: SharedPreferences = context.getSharedPreferences("tv_favorites", Context.MODE_PRIVATE)
    /**
     * Starts from the stored favorites, or an empty set when none were saved.
     */
    private val channelsFlow: MutableStateFlow<Set<String>> = MutableStateFlow((prefs.getStringSet("channels", emptySet()) ?: emptySet()).toSet())
    val channelsState: StateFlow<Set<String>> = channelsFlow.asStateFlow()

    /** The channel the player plays now. */
    @Volatile
    var currentId: String? = null

    private val guideMutex = Mutex()

    /**
     * Access-ordered map (third argument true), so even a read reorders it; that is why every
     * access holds entryMutex.
     */
    private val lruCache = object : LinkedHashMap<ScheduleKey, Pair<Long, ChannelSchedule>>(32, 0.75f, true) {}
    /**
     * Sources keyed by Clamp.keyOf, each stored with a timestamp that getCachedInfo compares
     * against an age limit.
     */
    val channelCache = ConcurrentHashMap<ChannelKey, ChannelCacheEntry>()
    /**
     * Held only around map access, never across network calls.
     */
    private val entryMutex = Mutex()

    /**
     * Reuses memCache while it is younger than maxAge ms: with maxAge 60000, an entry 45000 ms old
     * is reused and one 60000 ms old is not.
     */
    suspend fun getFavoriteGuide(maxAge: Long): StreamListResponse {
        var now: Long
        var region: GuideRegion
        var cached: StreamListResponse?
        var guide: StreamListResponse
        var settings: AppSettings
        // Repeat when the region setting changed while the guide was loading
        do {
            now = System.currentTimeMillis()
            region = currentRegion()
            // Only the read is locked, so two callers that miss the cache may both fetch.
            cached = entryMutex.withLock {
                memCache?.takeIf { entry -> entry.region == region && now - entry.timestamp < maxAge }?.guide
            }
            guide = cached ?: remoteSource.fetchTvChannels(region.timezone, region.isoCountry)
            // Settings are read after the fetch, so the loop condition compares the region used
            // with the latest one.
            settings = dispatchers.catalogDefaultsStore.first()
        } while (region != GuideRegion.from(settings.tvRegion))
        // Only fresh fetches are stored; a reused entry keeps its old timestamp and still expires.
        if (cached == null) {
            entryMutex.withLock {
                memCache = MemoryCacheEntry(now, region, guide)
            }
        }
        if (settings.showRestricted) {
            return guide
        }
        // Keeps only items that ChannelFilters.isRestricted does not flag.
        return StreamListResponse(items = guide.items.filter { item -> !ChannelFilters.isRestricted(item) })
    }

    /**
     * Returns the current region's guide from the file cache or the network, or null when none is
     * usable.
     */
    suspend fun refreshGuide(): GuideFile? {
        guideMutex.withLock {
            val region = currentRegion()
            // Compared with ConfigModel.regionKey, so a stored guide for another region is
            // ignored.
            val regionKey = region.timezone + "|" + region.isoCountry
            val now = System.currentTimeMillis()
            // The stored guide is read from disk once
            if (!this.updating) {
                this.updating = true
                cachedGuide = withContext(Dispatchers.IO) {
                    val file = getGuideFile()
                    if (file.exists()) guideApi.decodeConfig(file.readText()) else null
                }
            }
            val cached = cachedGuide?.takeIf { entry -> entry.regionKey == regionKey }
            val date = region.date.toString()
            // Fresh for a day, but only half an hour once the date no longer matches
            val isFresh = if (cached != null) {
                // Example: an entry 20 minutes old is fresh even for an older date; at 40 minutes
                // it is fresh only if its date is today; a negative age counts as stale.
                val age = now - cached.fetchedAt
                age in 0 until 86400000L && (cached.guide.date == date || age < 1800000L)
            } else {
                false
            }
            if (isFresh) {
                return cached!!.guide
            }
            // Sends a request only after the block ends and at least 30 minutes after a failure; a
            // negative difference also allows it.
            if (now >= this.blockedUntil && (now - this.lastAttemptTime) !in 0 until 1800000L) {
                val result = try {
                    // The stored etag lets the server answer Unchanged instead of resending the
                    // guide.
                    remoteSource.fetchTvGuide(region.timezone, region.isoCountry, cached?.etag)
                } catch (e: CancellationException) {
                    // Rethrown so cancellation stops the coroutine rather than counting as a
                    // failed request.
                    throw e
                } catch (e: Exception) {
                    // Records the failure and falls back to the stored guide only if it is for
                    // today.
                    this.lastAttemptTime = now
                    return cached?.guide?.takeIf { guide -> guide.date == date }
                }
                val updated = when (result) {
                    is GuideUpdated -> ConfigModel(regionKey, result.etag, now, result.day)
                    // Renews fetchedAt so the kept guide is fresh again; with no stored entry this
                    // is null and the method returns null.
                    TvGuideDayResult.Unchanged -> cached?.copy(fetchedAt = now)
                    TvGuideDayResult.GuideUnavailable -> {
                        // Back off for six hours
                        this.blockedUntil = now + 21600000L
                        null
                    }
                } ?: return null
                cachedGuide = updated
                // Rewritten on every success, Unchanged included, so the new fetch time survives
                // restarts.
                withContext(Dispatchers.IO) {
                    getGuideFile().writeText(guideApi.encodeConfig(updated))
                }
                return updated.guide
            }
            // While requests are held back, a stored guide is still returned only for today's
            // date.
            return cached?.guide?.takeIf { guide -> guide.date == date }
        }
    }

    fun getGuideFile(): File {
        return File(context.filesDir, "tv-guide.json")
    }

    /**
     * Copies now and next titles from a matching item in list; otherwise derives them from the
     * channel's schedule.
     */
    suspend fun resolveNowAndNext(channel: StreamItem, list: List<StreamItem>): StreamItem {
        val existing = list.firstOrNull { ch -> Clamp.keyOf(ch) == Clamp.keyOf(channel) }
        return if (existing != null) {
            channel.copy(nowTitle = existing.nowTitle, nextTitle = existing.nextTitle)
        } else {
            val programs = fetchChannelSchedule(channel).programmes
            // Program times are in seconds
            val nowSeconds = System.currentTimeMillis() / 1000L
            // A slot covers start up to but not including end: at 1000 s, a slot 900..1000 has
            // ended and 1000..1100 is current.
            val current = programs.firstOrNull { slot -> nowSeconds >= slot.start && nowSeconds < slot.end }
            // Only slots starting strictly after now count, so the current slot is never also the
            // next.
            val upcoming = programs.filter { slot -> slot.start > nowSeconds }.minByOrNull { slot -> slot.start }
            channel.copy(nowTitle = current, nextTitle = upcoming)
        }
    }

    /**
     * Accepts a cached source of any age, but removes entries with a blank URL. If the channel has
     * a source with a token, a URL that is not in knownSources must be under ten minutes old.
     */
    fun getCachedChannelInfo(channel: StreamItem): StreamSource? {
        val entry = getCachedInfo(channel, Long.MAX_VALUE) ?: return null
        val item = entry.url
        if (item.isBlank()) {
            channelCache.remove(Clamp.keyOf(channel))
            return null
        }
        // The main source comes first, then the extras; the loop stops at the first one carrying a
        // token.
        val sources = (channel.mainSource?.let { movie: MovieInfo -> listOf(movie) } ?: emptyList()) + channel.extraSources
        if (sources.isNotEmpty()) {
            for (s in sources) {
                if (s.token != null) {
                    // Unknown URLs of such sources are only trusted for ten minutes
                    return if (channel.knownSources.none { cs -> cs.url == item }) getCachedInfo(channel, 600000L) else entry
                }
            }
        }
        return entry
    }

    suspend fun fetchChannelSchedule(stream: StreamItem): ChannelSchedule {
        val guide = refreshGuide()
        if (guide != null) {
            val forChannel = guide.schedules.filter { schedule -> schedule.channelId == stream.id }
            val match = forChannel.firstOrNull { schedule -> schedule.timeZone == stream.timeZone }
            if (match != null) {
                return match
            }
            // A guide without this channel yields an empty schedule without a network request.
            if (forChannel.isEmpty()) {
                return ChannelSchedule(channelId = stream.id, timeZone = stream.timeZone)
            }
        }
        var now: Long
        var key: ScheduleKey
        var cached: ChannelSchedule?
        var schedule: ChannelSchedule
        // Repeat when the region setting changed while the schedule was loading
        do {
            now = System.currentTimeMillis()
            val region = currentRegion()
            key = ScheduleKey(Clamp.keyOf(stream), region)
            cached = entryMutex.withLock {
                // Entries older than 30 minutes are skipped but stay in the map until overwritten.
                lruCache[key]?.takeIf { entry -> now - entry.first < 1800000L }?.second
            }
            schedule = cached ?: remoteSource.fetchTvSchedule(stream.id, region.timezone, stream.timeZone)
        } while (region != currentRegion())
        // Throws IllegalStateException on a time-zone mismatch, before anything is cached.
        check(schedule.timeZone == stream.timeZone) { "Программа другого часового пояса" }
        if (cached == null) {
            entryMutex.withLock {
                lruCache[key] = Pair(now, schedule)
            }
        }
        return schedule
    }

    /**
     * Each call suspends until the settings flow gives its first value.
     */
    suspend fun currentRegion(): GuideRegion {
        return GuideRegion.from(dispatchers.catalogDefaultsStore.first().tvRegion)
    }

    fun toggleChannel(channelId: String) {
        val current = channelsFlow.value
        val updated = if (current.contains(channelId)) {
            current - channelId
        } else {
            current + channelId
        }
        // apply writes to disk asynchronously, while the flow below updates at once.
        prefs.edit().putStringSet("channels", updated).apply()
        channelsFlow.value = updated
    }

    /**
     * Returns the entry only when it is younger than age ms; Long.MAX_VALUE accepts any entry.
     */
    fun getCachedInfo(channel: StreamItem, age: Long): StreamSource? {
        val entry = channelCache[Clamp.keyOf(channel)] ?: return null
        return if (System.currentTimeMillis() - entry.timestamp >= age) null else entry.info
    }

    /** The sources whose channels are cached (TorrentSessionTask kind 21); nothing in the tree fills it. */
    @JvmField val cache = ChannelCache()

    /** The channel search (TorrentSessionTask kind 22). */
    fun update(query: String): Unit = throw UnsupportedOperationException("TvGuideRepository.update: the channel search is not in the tree")

    companion object {
        // The TV guide cache file's JSON, as AppCoroutine label 25 and HttpClient2 read it.
        @JvmField
        val JSON: Json = Json
    }
}

/*
 * Runs live channel playback: it builds one player with fixed track, bitrate and buffer settings,
 * loads and sorts the channel list, and walks a source queue until a candidate resolves to a
 * usable URL. The chosen source's headers are copied into the shared HTTP config, the player is
 * given the media item, and a watchdog coroutine calls restartIfStalled after 12 seconds unless it
 * is cancelled first. UI state flows through one MutableStateFlow updated with copy. reloadJob,
 * playbackJob and pendingJob are cancelled on stop, stream switch and clear, so at most one load
 * path drives the player at a time.
 */
package unnamed

import androidx.media3.common.C
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.analytics.PlayerId
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StreamPlayerViewModel(
    val streamRepository: StreamRepository,
    context: Context,
    @JvmField val resolver: TvGuideRepository,
    val session: SessionManager2,
    val urlExtractor: ContinuationOwner,
    val serviceConfig: SettingsRepository
) : BaseViewModel() {

    /**
     * The same object is passed to ConfigSource below and then mutated in startPlayback, so later
     * requests carry the most recently chosen source's headers and user agent.
     */
    val httpConfig = MediaSourceConfig().apply {
        allowRedirects = true
        connectTimeoutMs = 10000
        readTimeoutMs = 15000
    }

    /**
     * The builder is configured in order and built once; the apply block then caps the track size
     * at 1280 through a parameters builder.
     */
    val player: FeatureFlags = PlayerBuilder(context).run {
        setTrackSelectorFactory(TrackSelectorFactory(context).apply {
            enableFallback = true
        })
        // Initial bitrate estimates keyed by network type
        val unset = C.TIME_UNSET
        // Capacity 8 matches the eight keys put below; only key 0 gets a concrete value (1000000),
        // the others C.TIME_UNSET.
        val bitrates = HashMap<Int, Long>(8)
        bitrates[0] = 1000000L
        bitrates[2] = unset
        bitrates[3] = unset
        bitrates[4] = unset
        bitrates[5] = unset
        bitrates[10] = unset
        bitrates[9] = unset
        bitrates[7] = unset
        val meter = AllocatorFactory(context.applicationContext, bitrates)
        // Both checks run before meterSupplier is assigned: the builder must not be built yet and
        // the meter must not be Sentinels.NONE.
        Checks.checkState(!isBuilt)
        Checks.checkArgument(meter !== Sentinels.NONE)
        meterSupplier = LoadControlFactory(meter, 4.toByte())
        setSourceFactory(ConfigSource(httpConfig))
        val bufferSizes = hashMapOf(PlayerId.UNSET.name to 144179200)
        Checks.checkState(!false)
        // Each call checks that a value reaches its lower bound, using the same numbers passed to
        // BufferConfig below, e.g. 52000 for min and max buffer is at least 2080 and the max is at
        // least the min.
        BufferConfig.checkAtLeast(1040, 0, "bufferForPlaybackMs", "0")
        BufferConfig.checkAtLeast(2080, 0, "bufferForPlaybackAfterRebufferMs", "0")
        BufferConfig.checkAtLeast(52000, 1040, "minBufferMs", "bufferForPlaybackMs")
        BufferConfig.checkAtLeast(52000, 2080, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        BufferConfig.checkAtLeast(52000, 52000, "maxBufferMs", "minBufferMs")
        Checks.checkState(!false)
        setBufferConfig(
            BufferConfig(
                BufferConfigBuilder(2.toByte()),
                52000, 52000, 52000, 52000, 1040, 1040, 2080, 2080, -1, false, bufferSizes
            )
        )
        setRendererFactory(RendererFactory(3))
        configure()
        build()
    }.apply {
        val params = parameters() as TrackParameters
        val builder = TrackParametersBuilder(params)
        builder.sizeLimit = 1280
        setParameters(TrackParameters(builder))
    }

    /**
     * Starts in Connecting with empty lists and zero counters until a stream is chosen.
     */
    val state = MutableStateFlow(
        ChannelPlayerState(false, emptyList(), null, emptyList(), ConnectionStatus.Connecting, false, false, 0, 0, 0, null)
    )

    val playerState: StateFlow<ChannelPlayerState> = state.asStateFlow()

    val stateFlow = serviceConfig.settings.stateIn(viewModelScope, StartStrategy.DEFAULT, SettingsValue())

    /**
     * Starts true; within this class only stop() sets it to false.
     */
    val loadingState = MutableStateFlow(true)

    /** The channel list's source language (TorrentSessionTask kind 21); the tree sets none. */
    @JvmField val config = ChannelConfig()

    @JvmField var currentStream: StreamItem? = null
    var currentSource: StreamSource? = null
    var retryCount = 0
    var isStopped = false
    var isFinished = false
    /**
     * Zero means no start time recorded; restartIfStalled then treats the buffered duration as 0.
     */
    var bufferStartTime = 0L
    var pendingReferer: String? = null
    @JvmField var streams: List<StreamItem> = emptyList()
    var playbackJob: Job? = null
    var reloadJob: Job? = null
    var pendingJob: PendingJob? = null

    /**
     * startPlayback reports queue.index + 1 as the source position, so the initial -1 shows as 0.
     */
    val queue = PriorityStore().also {
        it.items = ArrayList<Any>()
        it.index = -1
    }

    /**
     * Registered in streamsInit and removed in onCleared before the player is released.
     */
    val listener = PlayerListener(this)

    /**
     * Property initializers and init blocks run in declaration order, so player, queue and
     * listener already exist when streamsInit launches its coroutines.
     */
    init {
        streamsInit()
    }

    private fun streamsInit() {
        viewModelScope.launch { startLoadingLoop() }
        player.addListener(listener)
        viewModelScope.launch { startReloadLoop() }
        viewModelScope.launch { initJob() }
    }

    /**
     * Jobs are cancelled before release so no coroutine touches the player afterwards; the
     * listener is detached before the player is released.
     */
    override fun onCleared() {
        reloadJob?.cancel(null)
        playbackJob?.cancel(null)
        pendingJob?.cancel(null)
        player.removeListener(listener)
        player.release()
        session.release()
    }

    /**
     * currentStream is kept; while isStopped, chooseStream only records a pick, and startPlayback
     * and restartIfStalled return early.
     */
    fun stop() {
        retryCount++
        isStopped = true
        loadingState.value = false
        reloadJob?.cancel(null)
        playbackJob?.cancel(null)
        pendingJob?.cancel(null)
        player.stop()
        player.clearMediaItems()
    }

    /**
     * Referer is page.referer when set; otherwise page.url, unless page.noReferer, in which case
     * no Referer or Origin header is sent. A null url yields no source.
     */
    private fun resolveStream(
        url: String?,
        page: SourcePage
    ): StreamSource? = url?.let { resolvedUrl ->
        var referer = page.referer
        if (referer == null) {
            referer = page.url
            if (page.noReferer) {
                referer = null
            }
        }
        StreamSource(resolvedUrl, buildHeaders(referer))
    }

    /**
     * Referer, and Origin when HlsRegex.originOf finds one, are added only for a non-null referer;
     * User-Agent is always the fixed desktop browser string.
     */
    private fun buildHeaders(referer: String?): HeaderMap {
        val m = HeaderMap()
        referer?.let {
            m["Referer"] = it
            HlsRegex.originOf(it)?.let { v -> m["Origin"] = v }
        }
        m["User-Agent"] = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0 Safari/537.36"
        return m.build()
    }

    suspend fun startPlayback() {
        // Walk the source queue until a playable source is found
        val stream: StreamSource
        while (true) {
            // Returns null once the queue and its one refill with the channel's streams are
            // exhausted. The stream is then reported Unavailable.
            val candidate = queue.next(ActionRunner(5, this))
            if (candidate == null) {
                state.update { it.copy(status = ConnectionStatus.Unavailable, isPlaying = false) }
                return
            }
            // The progress fields are published before resolving, so the UI shows which candidate
            // is being tried.
            state.update {
                it.copy(
                    sourceIndex = queue.index + 1,
                    sourceCount = queue.sources.size + queue.pendingCount,
                    sourceLabel = candidate.label()
                )
            }
            val resolved = when (candidate) {
                is DirectCandidate -> candidate.source
                is ResolvableCandidate -> resolveStream(urlExtractor.extract(candidate.page), candidate.page)
            }
            // An invalid URL drops the current stream's cache entry and the loop moves to the next
            // candidate; a null result also moves on.
            if (resolved != null && CoroutineUtils.isInvalidUrl(resolved.url)) {
                currentStream?.let { resolver.channelCache.remove(Clamp.keyOf(it)) }
            } else if (resolved != null) {
                stream = resolved
                break
            }
        }

        val headers = stream.headers
        // Checked after the suspending extraction, so a stop, lock or busy session that began
        // meanwhile leaves the player untouched.
        if (session.isBusy() || isStopped || state.value.isLocked) return

        currentSource = stream
        bufferStartTime = 0L

        // Headers are applied before setMediaItem; the user agent is found case-insensitively and
        // becomes null if the source's headers lack one.
        httpConfig.setRequestHeaders(headers)
        httpConfig.userAgent = headers.entries.firstOrNull { it.key.equals("User-Agent", true) }?.value

        val clipBuilder = ClipSettingsBuilder()
        DrmSettingsBuilder()
        val streamKeys = Collections.emptyList<Any>()
        val subtitles = SourceList.EMPTY
        val liveBuilder = LiveSettingsBuilder()
        val requestInfo = RequestInfo.EMPTY
        val url: String? = stream.url
        val uri = if (url == null) null else Uri.parse(url)
        // Sources without a MIME type are treated as HLS.
        val mimeType = stream.mimeType ?: "application/x-mpegURL"
        // With no URL the holder gets no local settings.
        val local = if (uri != null) {
            LocalSettings(uri, mimeType, null, streamKeys, subtitles, C.TIME_UNSET)
        } else {
            null
        }
        val source = MediaSourceHolder(
            "",
            ClipSettings(clipBuilder),
            local,
            LiveSettings(liveBuilder),
            MetadataInfo.EMPTY,
            requestInfo
        )

        player.setMediaItem(source)
        player.prepare()
        player.setPlayWhenReady(true)

        // The previous watchdog is replaced; restartIfStalled runs after POLL_INTERVAL_MS unless
        // stop, switchStream, restartIfStalled or onCleared cancels it first.
        playbackJob?.cancel(null)
        playbackJob = viewModelScope.launch { restartAfter(POLL_INTERVAL_MS) }
    }

    private suspend fun startLoadingLoop() {
        startPlayback()
    }

    /**
     * Cancellation is rethrown so coroutine cancellation still propagates; any other failure
     * returns silently and leaves streams unchanged.
     */
    suspend fun fetchStreams() {
        val list: List<StreamItem>
        try {
            list = resolver.getFavoriteGuide(MAX_CACHE_MS).streams
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }

        chooseStream(list)
    }

    /**
     * With no current stream, the one matching selectedId is chosen: none gives Unavailable, a
     * stopped player only records it, otherwise switchStream starts it with prefetch, which
     * increments switchCount.
     */
    suspend fun chooseStream(list: List<StreamItem>) {
        streams = list.sortedWith(ContainmentComparator(28.toByte()))
        if (currentStream == null) {
            val pick = streams.firstOrNull { it.id == streamRepository.selectedId }
            if (pick == null) {
                state.update { it.copy(status = ConnectionStatus.Unavailable) }
            } else if (isStopped) {
                currentStream = pick
                state.update { it.copy(stream = pick) }
            } else {
                switchStream(pick, prefetch = true, delayMs = 0L)
            }
        }

        val stream = currentStream
        if (stream != null) {
            val result = runCatching { resolver.resolveNowAndNext(stream, streams) }
            val error = result.exceptionOrNull()
            if (error is CancellationException) throw error
            val refreshed = result.getOrNull()
            // The identity check discards the refreshed item if switchStream replaced
            // currentStream during the suspending call.
            if (currentStream === stream && refreshed != null) {
                currentStream = refreshed
            }
        }

        state.update { current ->
            val sorted = streams.sortedWith(StateComparator(current, 1.toByte()))
            // Falls back to the state's existing stream when none is current.
            current.copy(streams = sorted, stream = currentStream ?: current.stream)
        }
    }

    fun restartIfStalled() {
        if (state.value.isLocked || isStopped) return
        val stream = currentStream ?: return

        playbackJob?.cancel(null)
        resolver.channelCache.remove(Clamp.keyOf(stream))

        // Must be computed before bufferStartTime is reset. Example: started at 5000 ms, now 30000
        // ms gives 25000, which reaches the 20000 threshold.
        val bufferDuration = if (bufferStartTime != 0L) SystemClock.elapsedRealtime() - bufferStartTime else 0L

        player.stop()
        player.clearMediaItems()

        state.update { it.copy(status = ConnectionStatus.Connecting, isPlaying = false) }

        // Keep the last source in front if it played long enough
        if (bufferDuration >= 20_000L) {
            // A zero start time gives 0 ms, so the source is not prioritized.
            queue.prioritize(resolver.getCachedChannelInfo(stream))
        }
        bufferStartTime = 0L

        reloadJob?.cancel(null)
        // Loading restarts as reloadJob, so stop or a switch can cancel it.
        reloadJob = viewModelScope.launch { startLoadingLoop() }
    }

    fun switchStream(stream: StreamItem, prefetch: Boolean, delayMs: Long) {
        retryCount++

        if (currentStream?.id != stream.id) {
            pendingReferer = null
        }

        reloadJob?.cancel(null)
        playbackJob?.cancel(null)
        pendingJob?.cancel(null)
        pendingJob = null

        isStopped = false
        currentStream = stream
        resolver.currentId = stream.id
        player.stop()
        player.clearMediaItems()
        bufferStartTime = 0L

        // Computed before the queue is reseeded; a finished stream locks the state and no loading
        // job is launched.
        val finished = stream.isFinished() && pendingReferer != stream.id
        val prefetched = resolver.getCachedChannelInfo(stream)
        queue.stream = stream
        // The queue is reseeded with this stream and its cached channel info before counts are
        // published.
        queue.prioritize(prefetched)

        state.update {
            it.copy(
                isLocked = finished,
                stream = stream,
                status = ConnectionStatus.Connecting,
                isPlaying = false,
                switchCount = if (prefetch) it.switchCount + 1 else it.switchCount,
                sourceIndex = 0,
                sourceCount = queue.sources.size + queue.pendingCount,
                sourceLabel = null
            )
        }

        if (finished) return

        // Waits delayMs, then walks the source queue via startPlayback.
        reloadJob = viewModelScope.launch { switchLoop(delayMs) }
    }

    private suspend fun switchLoop(delayMs: Long) {
        delay(delayMs)
        startPlayback()
    }

    private suspend fun restartAfter(timeoutMs: Long) {
        delay(timeoutMs)
        restartIfStalled()
    }

    private suspend fun initJob() {
        fetchStreams()
    }

    /**
     * Returns at once if currentStream is still null when it runs.
     */
    private fun startReloadLoop() {
        restartIfStalled()
    }

    companion object {
        /**
         * Watchdog delay before a restart, and the cache age passed to getFavoriteGuide (300000 ms
         * = 5 minutes).
         */
        private const val POLL_INTERVAL_MS = 12_000L
        private const val MAX_CACHE_MS = 300_000L
    }
}

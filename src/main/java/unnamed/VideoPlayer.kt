/*
 * Plays one title's chosen source (online stream, torrent stream, downloaded file or picked local
 * file) in a single player built at construction, and keeps the overlay's state in uiState. Each
 * request from playbackState.params reaches openSource, which bumps generation; every coroutine it
 * starts checks that value again after each suspension and quits when a newer open has begun.
 * stopPlayback, under lock, tears down the previous torrent session and source job before a new
 * source is handed over. Progress goes to eventQueue through checkDiscontinuity, and the picture
 * cap (user cap or the metered 720 limit) decides both the player's size limit and which online
 * URL opens.
 */
package unnamed

import androidx.media3.common.C
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UriUtil
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceInputStream
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParser
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * sourceFactory is used only by the init block, as the cache behind the HTTP side of
 * PlayerDataSource.
 */
class VideoPlayer(
    val config: PlaybackConfig,
    val context: Context,
    val playbackState: PlaybackState,
    val syncController: CacheProvider,
    val mediaSourceFactory: ScreenFetcher,
    val resources: SettingsRepository,
    @JvmField val watchdog: SessionManager2,
    val frameRenderer: TorrentEngine,
    val analytics: DownloadManager,
    sourceFactory: Cache,
) : BaseViewModel() {

    /**
     * The torrent stream now playing; playStream sets it, and stopPlayback and release clear it
     * before closing it so no other path closes it twice.
     */
    @JvmField var activeSession: TorrentFileStream? = null

    @JvmField var isSeeking = false

    /**
     * Set once a source has been handed to the player, cleared at the start of each open and when
     * an error is shown.
     */
    @JvmField var isPlaybackPending = false

    /**
     * URL of the last online open; applyPictureLimit reopens only when this is set and the newly
     * picked URL differs (or when forced).
     */
    var lastUrl: String? = null

    /**
     * Subtitle cue fetch started by setTrack; cancelPendingSwitch cancels it so a late fetch can't
     * overwrite newer cues.
     */
    var trackJob: Job? = null

    /**
     * The last non-null selection passed to setTrack; passing null leaves it unchanged.
     */
    var selectedTrack: TrackSelection? = null

    /** The stream's subtitle track whose WebVTT rendition the panel draws (read whole, as a file is), else null. */
    var renditionTrack: TrackSelection? = null

    /**
     * Makes watchdog.onPlaybackStarted run on the first online open only.
     */
    var isPrepared = false

    @JvmField var request: PlaybackRequest? = null

    var isPaused = false

    /**
     * Open token: openSource increments it, and deferred work captures it and drops its result
     * when it no longer matches.
     */
    var generation = 0L

    var retryJob: Job? = null

    /**
     * openSource returns at once while this is true.
     */
    var isReleased = false

    var isFrozen = false

    /** A reload was asked for: the next request reopens its source even when unchanged. */
    var reloadRequested = false

    var openJob: Job? = null

    var watchJob: Job? = null

    var sourceJob: Job? = null

    /**
     * Shared by the cache factory, every online open (which writes that source's headers and
     * User-Agent into it) and rendition playlist reads, so the headers of the latest online open
     * apply to all of them.
     */
    val httpOptions = wn0().apply {
        n = true
        h = 10000
        m = 20000
    }

    /**
     * Set once in the first init block; every playback call in this class goes through it.
     */
    @JvmField val engine: m71

    init {
        val builder = z61(context)
        val renderersFactory = gp0(context)
        renderersFactory.c = true
        builder.f(renderersFactory)
        val cacheFactory = kw()
        cacheFactory.a = sourceFactory
        cacheFactory.h = httpOptions
        cacheFactory.m = 2
        // torrent://<infohash>/<fileIndex> reads the engine's open stream; anything else the cache over HTTP.
        builder.e(so0(DataSource.Factory { PlayerDataSource(frameRenderer, cacheFactory) }))
        // Keyed by xf3.c.a and passed as the last argument of the oo0 built below.
        val targetBufferBytes = HashMap<String, Int>()
        targetBufferBytes[xf3.c.a] = 144179200
        val activityManager = context.getSystemService(ActivityManager::class.java)
        // A third of the app's memory class, kept between 48 and 160 MiB, plus a small margin.
        val limit = ((activityManager?.memoryClass ?: 256) * 1048576L / 3L)
            .coerceIn(50331648L, 167772160L) * 104L / 100L
        // The 4% margin can push the value past 160 MiB again, so it is capped here. With a memory
        // class of 256: 268435456 / 3 = 89478485, inside the range, times 1.04 = 93057624 bytes.
        // With 512: 178956970 is coerced to 167772160, times 1.04 = 174483046, capped back to
        // 167772160. With 128: 44739242 is raised to 50331648, giving 52344913.
        val bufferBytes = (if (limit > 167772160L) 167772160L else limit).toInt()
        a90.A(true)
        a90.A(true)
        oo0.a(1040, 0, "bufferForPlaybackMs", "0")
        oo0.a(5200, 0, "bufferForPlaybackAfterRebufferMs", "0")
        oo0.a(62400, 1040, "minBufferMs", "bufferForPlaybackMs")
        oo0.a(62400, 5200, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        oo0.a(249600, 62400, "maxBufferMs", "minBufferMs")
        a90.A(true)
        val allocator = x30(2.toByte())
        builder.d(oo0(allocator, 62400, 62400, 249600, 249600, 1040, 1040, 5200, 5200, bufferBytes, false, targetBufferBytes))
        builder.b(dj(3))
        builder.c()
        a90.A(!builder.r)
        builder.m = 10000
        a90.A(!builder.r)
        builder.n = 10000
        val player = builder.a()
        val parameters = hq0(player.t() as iq0)
        parameters.i("ru")
        parameters.f()
        parameters.c()
        player.M(parameters.a())
        engine = player

        // Dispatched (not immediate): a request already pending must not open before the fields
        // below are set. Each request goes to StateUpdater kind 2 (the fuller form of this
        // collector): it writes the request's header into the state and opens its source when the
        // selection changed.
        viewModelScope.launch(Dispatchers.Main) {
            playbackState.params.collect { current -> StateUpdater(this@VideoPlayer, 2)(current) }
        }
    }

    /**
     * Eagerly started, so preferences.value holds PlayerPreferences() until the repository emits
     * and is readable synchronously afterwards, as updateMeteredState does.
     */
    val preferences: StateFlow<PlayerPreferences> =
        resources.playerPreferences.stateIn(viewModelScope, SharingStarted.Eagerly, PlayerPreferences())

    /**
     * Overlay state: messages, failure flag, subtitle cues and tracks, torrent progress, quality
     * cap and the metered flag.
     */
    @JvmField val uiState = MutableStateFlow(PlayerUiState("", 0))

    val uiStateFlow: StateFlow<PlayerUiState> = uiState.asStateFlow()

    /**
     * receiveAsFlow hands each buffered event to just one collector of eventFlow.
     */
    val events = Channel<Any>(Channel.BUFFERED)

    val eventFlow: Flow<Any> = events.receiveAsFlow()

    /**
     * Serialises stopPlayback so two teardowns can't interleave.
     */
    val lock = Mutex()

    /**
     * Reset to the current elapsed realtime at each open.
     */
    @JvmField var lastPositionTime = SystemClock.elapsedRealtime()

    /**
     * Metered limiting applies only while this is true.
     */
    var isFirstOpen = true

    val connectivityManager: ConnectivityManager? =
        context.getSystemService(ConnectivityManager::class.java)

    /**
     * Registered as the default network callback in init and unregistered in release.
     */
    val networkCallback = NetworkCallback(this)

    /**
     * Each enqueued triple (request, position, duration) is saved through
     * syncController.saveProgress; flushSync is handed over as the queue's second argument.
     */
    val eventQueue = ProgressQueue(
        { item: Triple<PlaybackRequest, Long, Long> ->
            syncController.saveProgress(item.first, item.second, item.third)
        },
        syncController::flushSync,
    )

    /**
     * Added to the player in the next init block and passed to player.D in release.
     */
    val engineListener = ListenerAdapter(this, 0)

    init {
        engine.m.a(engineListener)

        // Every preferences emission rechecks the metered state and reapplies the picture limit
        // without forcing a reopen.
        viewModelScope.launch {
            preferences.collect {
                updateMeteredState()
                applyPictureLimit(false)
            }
        }

        if (connectivityManager != null) {
            try {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } catch (e: Throwable) {
                // Registration failures are ignored: playback works without network tracking.
            }
        }

        // One check at start, so the metered state is known before any preference emission
        // arrives.
        viewModelScope.launch { updateMeteredState() }

        // The stored playback speed applies to the player (StateUpdater kind 0).
        viewModelScope.launch {
            // distinctUntilChanged passes on only a changed speed.
            preferences.map { it.playbackSpeed }.distinctUntilChanged().collect { StateUpdater(this@VideoPlayer, 0)(it) }
        }
    }

    /**
     * External subtitles of the current online source; an external TrackSelection's trackIndex is
     * an index into this list.
     */
    var trackGroups: List<ExternalSubtitle> = emptyList()

    var requestHeaders: Map<String, String> = emptyMap()

    /**
     * Saves progress, stops network tracking, detaches the listener and releases the torrent
     * session.
     */
    override fun release() {
        watchJob?.cancel()
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Throwable) {
        }

        val snapshot = request
        val player = engine

        val duration = player.p()
        val position = player.k()

        // Progress is saved, forced, only for a known positive duration; the save runs in its own
        // SupervisorJob IO scope, independent of viewModelScope.
        if (snapshot != null && duration != C.TIME_UNSET && duration > 0L) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
                .launch { checkDiscontinuity(snapshot, position, duration, true) }
        }

        sourceJob?.cancel()

        // The field is cleared before close so nothing else sees a closed session as active.
        val session = activeSession
        activeSession = null
        session?.close()

        player.D(engineListener)
        player.C()

        // The engine release of the session runs off the calling thread on its own IO scope.
        if (session != null) {
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
                .launch { frameRenderer.release(session) }
        }
        watchdog.release()
    }

    fun updateMeteredState() {
        // Only online sources on the first open are limited on a metered network, and only with
        // «Экономить мобильный трафик» on.
        val metered = request?.source() is OnlineState
                && isFirstOpen
                && connectivityManager?.isActiveNetworkMetered == true
                && preferences.value.mobileData720

        // Nothing changes when the flag already matches, so the log line and a possible reopen
        // happen only on a real change.
        if (metered == uiState.value.savingData) return

        uiState.update { it.copy(savingData = metered) }
        val message = "network " + if (metered) "metered" else "unmetered"
        Log.i(TAG, message)
        LogStore.log('I', TAG, message)

        // The new savingData value changes getPictureLimit, so the size limit is reapplied and an
        // online stream may reopen at another quality.
        applyPictureLimit(false)
    }

    fun applyPictureLimit(force: Boolean) {
        val limit = getPictureLimit()
        // A 720 limit gives 720 * 16 / 9 = 1280 for both fields; no limit leaves them at
        // Int.MAX_VALUE.
        val maxSize = if (limit != null) limit * 16 / 9 else Int.MAX_VALUE

        val player = engine
        val builder = hq0(player.t() as iq0)
        builder.a = maxSize
        builder.b = maxSize
        player.M(iq0(builder))

        // Only an online source has several URLs to choose between; other sources keep the size
        // limit alone.
        val snapshot = request?.source() as? OnlineState ?: return
        val playbackUrl = pickPlaybackUrl(snapshot) ?: return

        val previousUrl = lastUrl
        // No reopen before the first online open (lastUrl null), and none when the same URL would
        // be picked unless force is set.
        if (previousUrl != null && (force || playbackUrl != previousUrl)) {
            val message = "picture limit ${getPictureLimit()}: reopening at ${player.k()} ms"
            Log.i(TAG, message)
            LogStore.log('I', TAG, message)

            // resume = true, so the reopened stream starts where the player is rather than at the
            // saved position.
            viewModelScope.launch { openSource(snapshot, true) }
        }
    }

    /**
     * Online sources give their own language. A torrent gives its original audio language only
     * when the request asks for original audio. Otherwise null, and callers fall back to "ru".
     */
    fun getSourceLanguage(current: PlayableItem?): String? {
        if (current is OnlineState) return current.source.language
        if (current is GenericItem && current.source is TorrentSource) {
            val language = current.source.originalAudioLanguage
            val snapshot = request
            if (snapshot != null && snapshot.originalAudio) return language
        }
        return null
    }

    /**
     * Posts a failure message unless an open job is still running. openSource cancels openJob
     * first, so a message queued this way is dropped once a newer open starts.
     */
    fun showError(message: String) {
        val job = openJob
        if (job == null || !job.isActive) {
            val snapshot = request ?: return
            val currentGeneration = generation
            isPlaybackPending = false
            openJob = viewModelScope.launch {
                // The message is shown only if no new open or request arrived between posting and
                // running.
                if (currentGeneration != generation || snapshot != request) return@launch
                uiState.update { it.copy(message = message, failed = true) }
            }
        }
    }

    /**
     * Stops whatever is playing and hands the given source to the player. Each suspension is
     * followed by a generation check, so when a second call starts meanwhile only the newest one
     * goes on to play.
     */
    suspend fun openSource(source: PlayableItem, resume: Boolean) {
        if (isReleased) return
        openJob?.cancel()
        openJob = null
        val currentGeneration = generation + 1L
        generation = currentGeneration

        val allowed = watchdog.isPlaybackAllowed()
        // isPlaybackAllowed may suspend; a newer open started meanwhile wins.
        if (currentGeneration != generation) return

        // When the watchdog refuses, playback stops and the user is asked to update the app.
        if (!allowed) {
            stopPlayback()
            uiState.update {
                it.copy(
                    message = "Нужно обновить GusMovie. Просмотр доступен после обновления.",
                    failed = true,
                )
            }
            return
        }

        // Resuming keeps engine.k() when it is positive and otherwise falls back to the saved
        // position, as a fresh open does.
        val startPosition = if (resume) {
            engine.k().takeIf { it > 0L } ?: getResumePosition()
        } else {
            getResumePosition()
        }

        val requested = playbackState.params.value
        if (requested == null || isReleased) return
        // The open goes on only if the current request still matches the screen's title, season
        // and episode (showDownload) and still carries this same source, and the watchdog is not
        // busy.
        if (currentGeneration != generation || !showDownload(requested, config)
            || requested.source() != source || watchdog.isBusy()) return

        lastPositionTime = SystemClock.elapsedRealtime()

        // The row handed over knows the quality and the provider (an online source's player form does not).
        val item = requested.currentItem()
        val message = "opens ${source.typeName()} «${source.title()}»" + qualitySuffix(item.quality()) + (item.origin()?.let { " · $it" } ?: "")
        Log.i(TAG, message)
        LogStore.log('I', TAG, message)

        isPlaybackPending = false
        isSeeking = false

        val options = hq0(engine.t() as iq0)
        options.b(3)
        options.n(3, true)
        engine.M(options.a())

        // Subtitle state from the previous source is cleared before stopping, so no cues or tracks
        // of it stay on screen.
        cancelPendingSwitch()
        trackGroups = emptyList()

        uiState.update { it.copy(textTracks = emptyList(), subtitleCues = emptyList()) }
        stopPlayback()

        // stopPlayback suspends on the lock and joins; the open is abandoned if a newer one
        // started or the request's source changed meanwhile.
        if (currentGeneration != generation) return
        if (playbackState.params.value?.source() != source) return

        uiState.update { it.copy(preparingTorrent = false, torrentPlace = null, torrent = null) }

        val audioOptions = hq0(engine.t() as iq0)
        audioOptions.b(1)
        audioOptions.i(getSourceLanguage(source) ?: "ru")
        // Same 16:9 scaling as applyPictureLimit: a 720 cap gives 1280 for both arguments.
        val maxWidth = getPictureLimit()?.let { it * 16 / 9 } ?: Int.MAX_VALUE
        val maxHeight = getPictureLimit()?.let { it * 16 / 9 } ?: Int.MAX_VALUE
        audioOptions.g(maxWidth, maxHeight)
        engine.M(audioOptions.a())

        when (source) {
            is OnlineState -> {
                if (watchdog.isBusy()) return

                val online = source.source
                val sourceOptions = hq0(engine.t() as iq0)
                sourceOptions.b(1)
                val language = online.language
                val headers = online.headers
                sourceOptions.i(language ?: "ru")
                engine.M(sourceOptions.a())

                val http = httpOptions
                // The shared options take this source's headers, so the cache's HTTP reads carry
                // them.
                http.a(headers)
                http.b = headers["User-Agent"]

                // With no URL the open fails with a "source gave no link" message.
                val url = pickPlaybackUrl(source)
                if (url == null) {
                    showError("Источник не отдал ссылку")
                    return
                }
                lastUrl = url

                val streamType = source.probe?.type
                trackGroups = online.subtitles
                requestHeaders = headers

                val clipping = gb1()
                i61()
                val streamKeys = Collections.emptyList<Any>()
                val subtitleConfigurations = js3.n
                val liveConfiguration = jp2()
                val requestMetadata = mp2.a
                val uri = Uri.parse(url)
                // An HLS probe or a .m3u8 URL gives the HLS MIME type, a DASH probe or a .mpd URL
                // gives DASH, and anything else leaves the type null. A probe-less "x.mpd" URL is
                // opened as DASH.
                val mimeType = if (streamType != PlaylistType.HLS && !url.endsWith(".m3u8", ignoreCase = true)) {
                    if (streamType != PlaylistType.DASH && !url.endsWith(".mpd", ignoreCase = true)) null
                    else "application/dash+xml"
                } else {
                    "application/x-mpegURL"
                }
                val localConfiguration = if (uri != null) {
                    lp2(uri, mimeType, null, streamKeys, subtitleConfigurations, C.TIME_UNSET)
                } else {
                    null
                }
                val mediaItems = rw1.o(
                    pp2("", ip2(clipping), localConfiguration, kp2(liveConfiguration), tp2.C, requestMetadata)
                )

                engine.T()
                val mediaSources = engine.d(mediaItems)
                engine.T()
                engine.J(mediaSources, 0, startPosition, false)

                // Only the first online open notifies the watchdog.
                if (!isPrepared) {
                    isPrepared = true
                    watchdog.onPlaybackStarted()
                }
                engine.B()
                engine.K(!isPaused)
                isPlaybackPending = true

                uiState.update { it.copy(failed = false) }
                restartWatch()
            }

            is GenericItem -> {
                // The torrent opens for the configured season and episode at startPosition;
                // runWhenReady turns a failing open into its notice.
                runWhenReady(startPosition) {
                    playStream(frameRenderer.open(source.source as TorrentSource, startPosition, config.season, config.episode), startPosition)
                }
            }

            is LocalPlayable -> playLocal(source, startPosition)

            is CachedTorrent -> {
                if (watchdog.isBusy()) return

                // Captured before the suspending work below so a newer open can be told apart.
                val openGeneration = generation
                val download = source.handle
                val key = download.torrent.hash
                // A download without its own episode takes the request's.
                val episode = download.episode ?: request?.episode

                // A missing file (for instance, the USB drive it lived on was removed) ends the
                // open with a message.
                val file = analytics.find(key, episode)
                if (file == null) {
                    showError("Скачанное видео не найдено: возможно, USB-диск отключён")
                    return
                }

                // A finished file plays from the phone (PlayerSourceLoader: its exported copy or
                // its own file); one still downloading opens as a torrent stream.
                if (!file.isDownloading) {
                    // Without a current request nothing opens; that request goes to
                    // PlayerSourceLoader with the open's generation.
                    val key = playbackState.params.value ?: return
                    sourceJob = viewModelScope.launch {
                        // Only the file's first part is given to the loader.
                        PlayerSourceLoader(this@VideoPlayer, DownloadSource(file, file.parts.first()), startPosition, openGeneration, key)()
                    }
                    return
                }

                sourceJob = viewModelScope.launch {
                    val stream = frameRenderer.openDownload(file, startPosition)
                    // A newer open may have started while this stream was opening; in that case
                    // the stream is closed and released instead of played.
                    if (openGeneration == generation) playStream(stream, startPosition) else frameRenderer.release(stream)
                }
            }
        }
    }

    /** A picked local file (its content URI, checked by LocalVideoLoader) to the player. */
    private fun playLocal(source: LocalPlayable, position: Long) {
        // An override registered for the file's name wins over the file's own resolved URI.
        val video = source.video
        val uri = video.entry.uriOverrides[video.file.name] ?: video.entry.resolveFile(video.file).toURI().toString()
        // read as a local file is (media3's default data source: file and content URIs)
        val media = androidx.media3.exoplayer.source.ProgressiveMediaSource.Factory(androidx.media3.datasource.DefaultDataSource.Factory(context))
            .createMediaSource(androidx.media3.common.MediaItem.fromUri(uri))
        engine.setMediaSource(media, position)
        engine.B()
        engine.K(!isPaused)
        isPlaybackPending = true
        restartWatch()
    }

    /** Hands an opened torrent stream to the player (its torrent:// URI, read by TorrentDataSource) from [position]. */
    fun playStream(stream: TorrentFileStream, position: Long) {
        // Stored first, so stopPlayback and release can close and release it.
        activeSession = stream
        engine.setMediaItem(androidx.media3.common.MediaItem.fromUri(stream.uri), position)
        engine.B()
        engine.K(!isPaused)
        isPlaybackPending = true
        uiState.update { it.copy(preparingTorrent = false) }
        restartWatch()
    }

    /**
     * The overlay's «Следующая серия» (and an episode's end with autoplay on): the next episode of
     * the request (the history entry saved here first) opens as NextEpisode finds it.
     */
    fun playNextEpisode() {
        // Nothing happens without a request or a next episode. A new call cancels the previous
        // one's job.
        val current = request ?: return
        val (season, episode) = Extensions.nextEpisode(current) ?: return
        nextJob?.cancel()
        nextJob = viewModelScope.launch {
            // Progress is saved forced before the next episode opens, so the history entry is
            // written first; playback stops only after NextEpisode.open returns.
            syncProgress(true)
            NextEpisode.open(context, ScreenConfig(config.id, season, episode, nextEpisode = true,
                originalAudio = current.originalAudio, audioLanguage = current.audioLanguage), current, activeSession, playbackState)
            stopPlayback()
        }
    }

    var nextJob: Job? = null

    fun getPictureLimit(): Int? {
        val state = uiState
        val userLimit = state.value.qualityCap
        // The smaller of the user's cap and the metered 720. A cap of 1080 while saving data gives
        // 720; no cap and no saving gives null.
        return listOfNotNull(userLimit, if (!state.value.savingData) null else 720).minOrNull()
    }

    fun stopWithError(message: String) {
        // The session is closed but stays in activeSession, so stopPlayback still releases it
        // later.
        isPlaybackPending = false
        activeSession?.close()
        engine.O()
        showError(message)
    }

    suspend fun getResumePosition(): Long {
        val key = config
        val progress = syncController.progress.find(key.id)
        val season = key.season
        val episode = key.episode
        var position = 0L
        if (progress != null) {
            val saved = progress.position
            val sameEpisode = progress.season == season && progress.episode == episode
            val duration = progress.duration
            // Almost finished episodes start from the beginning.
            val watched = duration > 0L && saved > duration * 0.95
            // A saved position is used only for the same season and episode and only before 95%.
            // With a duration of 3000000 and a saved 2900000, 2900000 > 2850000, so playback
            // starts at 0.
            if (sameEpisode && !watched) {
                position = saved
            }
        }
        return position
    }

    suspend fun syncProgress(forceResume: Boolean) {
        val snapshot = request ?: return
        val player = engine
        // No save while the duration is unset or not positive.
        val duration = player.p().takeUnless { it == C.TIME_UNSET || it <= 0L } ?: return
        checkDiscontinuity(snapshot, player.k(), duration, forceResume)
    }

    suspend fun checkDiscontinuity(
        snapshot: PlaybackRequest,
        position: Long,
        duration: Long,
        isForced: Boolean,
    ) {
        // A picked local file is no catalogue title: the watch history keeps nothing of it.
        if (DownloadsScreen.isLocalFile(snapshot.details.id)) return
        // isForced is passed through to the queue unchanged.
        eventQueue.enqueue(Triple(snapshot, position, duration), isForced)
    }

    fun selectTrack(track: TrackOption) {
        val trackIndex = track.trackIndex
        val player = engine

        // A group index outside the player's list does nothing.
        val group: d05 = player.n().a.getOrNull(track.groupIndex) ?: return
        val trackGroup = group.b
        // Only groups whose b.c is 1 are accepted, the same filter collectAudioTracks uses to
        // build the options.
        if (trackGroup.c != 1) return
        val length = group.a
        // The index must lie within group.a and pass group.b(trackIndex, false); anything else
        // leaves the player as it is.
        if (trackIndex >= 0 && trackIndex < length && group.b(trackIndex, false)) {
            val builder = hq0(player.t() as iq0)
            builder.h(vz4(trackGroup, trackIndex))
            player.M(builder.a())
        }
    }

    fun setTrack(selection: TrackSelection?) {
        if (selection != null) selectedTrack = selection

        // Runs before the selection is checked, so an earlier external subtitle or rendition is
        // dropped even when the new selection is rejected below.
        cancelPendingSwitch()
        val player = engine
        if (selection != null && selection.isExternal) {
            val builder = hq0(player.t() as iq0)
            builder.b(3)
            builder.n(3, true)
            player.M(builder.a())

            val index = selection.trackIndex
            // An external index beyond trackGroups falls through without changing the cues.
            val subtitle = trackGroups.getOrNull(index)
            if (subtitle != null) {
                // externalSubtitle is set before buildTrackOptions runs because that method reads it to
                // mark the external entry as selected.
                uiState.update { it.copy(subtitleCues = emptyList(), externalSubtitle = index) }
                uiState.update { it.copy(textTracks = buildTrackOptions(player.n())) }
                trackJob = viewModelScope.launch {
                    // Cues are fetched asynchronously; cancelPendingSwitch cancels this job if
                    // another selection follows.
                    val cues = mediaSourceFactory.fetch(subtitle)
                    uiState.update { it.copy(subtitleCues = cues) }
                }
                return
            }
        } else {
            // A stream's WebVTT rendition is read whole, as a file is, so the panel's shift applies to it too; the player draws none of it.
            val rendition = selection?.let { renditionOf(player, it) }
            val builder = hq0(player.t() as iq0)
            builder.b(3)
            builder.n(3, selection == null || rendition != null)
            if (selection != null) {
                val trackIndex = selection.trackIndex
                val group: d05 = player.n().a.getOrNull(selection.groupIndex) ?: return
                val trackGroup = group.b
                // A group that isn't type 3, or a track that fails group.b, returns before the
                // parameters are applied, although cancelPendingSwitch and selectedTrack have
                // already taken effect.
                if (trackGroup.c != 3 || !group.b(trackIndex, false)) return
                builder.h(vz4(trackGroup, trackIndex))
            }
            player.M(builder.a())

            // Remembered so buildTrackOptions can mark the rendition as selected.
            if (rendition != null) renditionTrack = selection
            // The ticks follow the track shown at once: where the player's text output was already off
            // (a rendition shown, or turned off), its tracks don't change and onTracksChanged stays silent.
            uiState.update { it.copy(subtitleCues = emptyList(), textTracks = buildTrackOptions(player.n())) }
            if (rendition != null) {
                trackJob = viewModelScope.launch {
                    // Its playlist's segments, each a WebVTT file (none where the playlist can't be read).
                    val cues = withContext(Dispatchers.IO) {
                        // Reading the playlist runs on the IO dispatcher. A read or parse failure,
                        // or a playlist that isn't a media playlist, gives no segments. Each
                        // segment URL is resolved against the playlist's base URI, and the fetched
                        // cues are joined in segment order.
                        runCatching { DataSourceInputStream(httpOptions.createDataSource(), DataSpec(rendition)).use { HlsPlaylistParser().parse(rendition, it) } }
                            .getOrNull().let { it as? HlsMediaPlaylist }?.let { p -> p.segments.map { ExternalSubtitle(url = UriUtil.resolve(p.baseUri, it.url)) } }.orEmpty()
                    }.flatMap { mediaSourceFactory.fetch(it) }
                    uiState.update { it.copy(subtitleCues = cues, textTracks = buildTrackOptions(player.n())) }
                }
            }
        }
    }

    /** The URL of the WebVTT rendition (the HLS stream's subtitles playlist) of a stream's subtitle track, or null. */
    private fun renditionOf(player: m71, selection: TrackSelection): Uri? {
        // Any missing group, track or format gives null.
        val format = player.n().a.getOrNull(selection.groupIndex)?.b?.getFormat(selection.trackIndex) ?: return null
        // Matched by format id against the multivariant playlist's subtitle renditions; a manifest
        // that isn't HLS gives null.
        return (player.currentManifest as? HlsManifest)?.multivariantPlaylist?.subtitles?.firstOrNull { it.format.id == format.id }?.url
    }

    /**
     * Any earlier sync job is cancelled first, so at most one unforced save from here runs.
     */
    fun restartWatch() {
        watchJob?.cancel()
        watchJob = viewModelScope.launch { syncProgress(false) }
    }

    fun cancelPendingSwitch() {
        trackJob?.cancel()
        trackJob = null
        renditionTrack = null
        // The uiState update runs only when an external subtitle was active, sparing a state
        // emission otherwise.
        if (uiState.value.externalSubtitle != null) {
            uiState.update { it.copy(subtitleCues = emptyList(), externalSubtitle = null) }
        }
    }

    suspend fun stopPlayback() {
        // Fields are nulled before cancel and close so work running alongside sees no stale job or
        // session.
        lock.withLock {
            val currentJob = sourceJob
            val currentSession = activeSession
            sourceJob = null
            activeSession = null
            currentJob?.cancel()
            currentSession?.close()
            engine.O()
            uiState.update { it.copy(preparingTorrent = false, torrentPlace = null, torrent = null) }
            // The join and the engine release run NonCancellable, so a caller cancelled mid-stop
            // still releases the session.
            withContext(NonCancellable) {
                currentJob?.join()
                if (currentSession != null) frameRenderer.release(currentSession)
            }
        }
    }

    fun runWhenReady(position: Long, callback: suspend () -> Unit) {
        if (watchdog.isBusy()) return
        // The callback runs only if no newer open started before the launched job began.
        val boundGeneration = generation
        uiState.update {
            it.copy(failed = false, preparingTorrent = true, torrentPlace = null, torrent = null)
        }
        // A torrent that fails (no video of the episode, no peers, no space) ends with its notice.
        sourceJob = viewModelScope.launch {
            if (boundGeneration == generation) try {
                callback()
            } catch (e: IOException) {
                stopWithError(describeError(e))
            }
        }
    }

    /**
     * Embedded type-3 tracks first, then the external subtitles. An embedded track counts as
     * selected if group.e marks it or it is the current rendition, but not while an external
     * subtitle is active.
     */
    fun buildTrackOptions(tracks: e05): List<TrackSelection> {
        val embedded = tracks.a.withIndex()
            .filter { it.value.b.c == 3 }
            .flatMapTo(ArrayList()) { (groupIndex, group) ->
                (0 until group.a)
                    .filter { group.b(it, false) }
                    .map { trackIndex ->
                        val format = group.a(trackIndex)
                        val selected = (group.e[trackIndex] || renditionTrack?.let { it.groupIndex == groupIndex && it.trackIndex == trackIndex } == true) &&
                            uiState.value.externalSubtitle == null
                        TrackSelection(groupIndex, trackIndex, format.b, format.d, selected, false)
                    }
            }

        val external = trackGroups.mapIndexed { index, subtitle ->
            val active = uiState.value.externalSubtitle
            // External entries use groupIndex -1 and their index in trackGroups.
            TrackSelection(-1, index, subtitle.label, subtitle.language, active != null && active == index, true)
        }
        return embedded + external
    }

    fun pickPlaybackUrl(snapshot: OnlineState): String? {
        val streams = snapshot.source.streams

        // Streams without a positive height are ignored for quality choice.
        val content = streams.filter { (it.height ?: 0) > 0 }

        // With two or more sized streams, the tallest within the limit wins. Heights 360, 720 and
        // 1080 with a limit of 720 give the 720 URL; with a limit of 240 none fits, so all are
        // candidates and 1080 is picked.
        if (content.size >= 2) {
            val limit = getPictureLimit()
            val candidates = content
                .filter { source -> limit == null || (source.height ?: 0) <= limit }
                .ifEmpty { content }

            return candidates.maxByOrNull { it.height ?: 0 }?.url
        }

        // Fewer than two sized streams: the first stream's URL, else the probe's URL when it isn't
        // blank, else null.
        streams.firstOrNull()?.url?.let { return it }

        return snapshot.probe
            ?.url
            ?.takeIf { !it.isBlank() }
    }

    companion object {
        private const val TAG = "GusMovie.Player"

        @JvmStatic
        fun collectAudioTracks(tracks: e05): ArrayList<TrackOption> {
            return tracks.a.withIndex()
                .filter { it.value.b.c == 1 }
                .flatMapTo(ArrayList()) { (groupIndex, group) ->
                    (0 until group.a)
                        .filter { group.b(it, false) }
                        .map { trackIndex ->
                            val format = group.a(trackIndex)
                            TrackOption(groupIndex, trackIndex, format.b, format.d, group.e[trackIndex])
                        }
                }
        }

        /**
         * True when the request's title id, season and episode all equal the screen config's.
         */
        fun showDownload(request: PlaybackRequest, config: PlaybackConfig): Boolean {
            return request.details.id == config.id && request.season == config.season
                    && request.episode == config.episode
        }

        /**
         * Maps known torrent failures to user messages; any other IOException gets the generic
         * "the torrent gives no data" text.
         */
        fun describeError(value: IOException): String = when (value) {
            is TorrentsUnsupportedException -> "Торренты на этом устройстве не поддерживаются: смотрите онлайн-источники."

            is PeerTimeoutException -> "Раздача не отвечает: за минуту никто не прислал данные"

            is NoPlayableFileException -> "В раздаче нет видео этой серии"

            is NotEnoughSpaceException -> String.format(
                "Не хватает места: нужно %.1f ГБ, свободно %.1f ГБ. Подключите USB-диск или выберите раздачу меньше",
                value.requiredBytes / 1e9, value.freeBytes / 1e9)

            is FileSizeLimitException -> "«${value.volumeName}» в FAT32: файлы больше 4 ГБ на него не помещаются. Отформатируйте диск в exFAT или NTFS"

            else -> "Раздача не отдаёт данные"
        }
    }
}

/** The player's data source: a torrent:// URI through TorrentDataSource over [torrents]' open streams, any other through [other]'s source. */
class PlayerDataSource(torrents: TorrentEngine, other: DataSource.Factory) : DataSource {
    /**
     * Both sources are created once and reused for every open.
     */
    private val http = other.createDataSource()
    private val torrent = TorrentDataSource(torrents)
    private var source = http

    /**
     * A listener is added to both sources, so it sees transfers whichever one opens.
     */
    override fun addTransferListener(listener: TransferListener) {
        http.addTransferListener(listener)
        torrent.addTransferListener(listener)
    }

    override fun open(dataSpec: DataSpec): Long {
        // Chosen per open by URI scheme. The following read, getUri, getResponseHeaders and close
        // calls go to whichever source was opened last.
        source = if (dataSpec.uri.scheme == "torrent") torrent else http
        return source.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int = source.read(buffer, offset, length)

    override fun getUri(): Uri? = source.uri

    override fun getResponseHeaders(): Map<String, List<String>> = source.responseHeaders

    override fun close() = source.close()
}

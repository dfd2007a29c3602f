/*
 * Drives a screen that lists playable sources and torrents for one title, season and episode, and
 * hands the user's choice to the player. open resets all state and launches openScreen, which
 * loads details, shows any saved search, and may then call fetchSources. The server's events go
 * through onSourcesEvent, which merges rows into state and calls prefetchLinks, and prefetchLinks
 * launches a check for each row that has not been tried. Rows that fail the language filter are
 * kept aside in lastItems and are still used for language labels and cache saves. Every job runs
 * in viewScope, which open cancels and replaces, so a reload stops all earlier work.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.coroutines.coroutineContext

class SourcesViewModel(
    internal val request: ScreenConfig,
    private val context: DelayProvider,
    private val sourceRepository: ScreenFetcher,
    internal val linkClassifier: SourceRepository,
    private val preferences: WatchRepository,
    internal val playerLauncher: PlaybackState,
    internal val versionGate: VersionGate,
    internal val database: DownloadManager,
) : BaseViewModel() {

    /**
     * The single UI state. Writers use update or compareAndSet loops, so coroutines writing at the
     * same time do not lose each other's changes.
     */
    internal val state = MutableStateFlow(SourcesUiState())
    val stateScope = state.asStateFlow()

    /**
     * A buffered channel: trySend in playSource does not suspend, and it fails only when the
     * buffer is full.
     */
    private val events = Channel<PlayerEvent>(Channel.BUFFERED)
    val eventFlow = EventQueue(events)

    val ioScope = versionGate.scope

    /**
     * Rows whose source fails matchesLanguage. They are never on screen, but they are merged,
     * saved to the cache and counted in updateLabels.
     */
    private var lastItems: List<ScreenItem> = emptyList()
    /**
     * Unfiltered torrents from the last TorrentsBatch or cache entry. filterEpisodes derives the
     * shown state.torrents from this list.
     */
    private var episodes: List<TorrentSource> = emptyList()
    private var cacheShown = false
    /**
     * Becomes the savedAt of the cache entry. saveSourcesToCache stores nothing while it is null.
     * openScreen sets it to the current time once details load, then to a loaded entry's own time.
     */
    private var cachedAt: Long? = null
    /**
     * Saved as the entry's finished flag. SourcesDone sets it, fetchSources clears it at start,
     * and a loaded entry restores it.
     */
    private var refreshRequested = false
    private var openJob: Job? = null
    private var refetchJob: Job? = null
    /**
     * While true, collapseSources does not auto-select a voice. Any choice in progress sets it.
     */
    internal var waitingForLink = false
    // The sources load again on the next resume (DispatchLambda kind 12); the pause after a hand-off sets it (SourcesLambda).
    @JvmField var dirty = false

    internal val sourceMerger = SourceMerger.DEFAULT
    /**
     * Only the manifest fetch in collapseSources takes a permit, so at most four of those run at
     * once.
     */
    private val limiter = Semaphore(4)
    // Held by each source check (SourceCheckJob)
    internal val mutex = Mutex()

    // Keys of the rows whose links have already been requested
    private val attemptedKeys = LinkedHashSet<String>()
    /**
     * The link resolution started by selectSource. While it is active, both select methods ignore
     * new taps. open only drops the reference; cancelling viewScope stops the job.
     */
    private var linkJob: Job? = null
    /**
     * True from the hand-off to the player until the next open. While it is set, the select
     * methods and playSource return at once.
     */
    @JvmField var handedOff = false
    /**
     * A one-shot receiver for the next PlaybackRequest. playSource clears it before delivering.
     */
    var playbackCallback: ActionHandler? = null
    /** When the first sources event of a collection arrived (ObfuscatedCoroutineAction kind 13). */
    @JvmField var firstEventAt = 0L
    /**
     * A child of viewModelScope with its own Job. Cancelling it stops only this screen's work, and
     * clearing the view model still cancels it.
     */
    private var viewScope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
    /**
     * Base time for the elapsed milliseconds written in the log lines.
     */
    private var startTime = SystemClock.elapsedRealtime()

    init {
        // Loading starts at construction, with no forced server lookup.
        open(false)
    }

    /**
     * Handles a tap on a row. A row with no links or no probe gets a SourceCheckJob, with argument
     * 2 or 1. A row whose probe gives an error reason shows that reason. Any other row is played.
     */
    fun selectSource(rg: ScreenItem) {
        val source = rg.source
        if (handedOff || !matchesLanguage(source)) return
        if (linkJob?.isActive == true) return
        // Nothing happens until openScreen has stored the details.
        val details = state.value.details ?: return
        // Set before any branch, so a dub merge that finishes meanwhile cannot auto-select over
        // this choice.
        waitingForLink = true
        state.update { it.copy(error = null) }

        if (source.links.isEmpty()) {
            state.update { it.copy(error = "Получаем ссылку у ${source.title}…") }
            linkJob = viewScope.launch {
                SourceCheckJob(this@SourcesViewModel, rg, 2)(this)
            }
            return
        }

        if (rg.probe == null) {
            linkJob = viewScope.launch {
                SourceCheckJob(this@SourcesViewModel, rg, 1)(this)
            }
            return
        }
        // A row its check found dead is not in the play list: it is named as not answering.
        sourceMerger.errorFor(rg, rg.probe)?.let { reason ->
            state.update { it.copy(error = reason) }
            return
        }

        // The play list is the language-matching on-screen rows, in sourceMerger's play order. The
        // player can fail over through the rest of the list.
        val ordered = state.value.rows
            .filter { matchesLanguage(it.source) }
            .let { sourceMerger.toPlayItems(it) }
        val stream = ordered
            .withIndex()
            .firstOrNull { it.value.source == source }
            ?.index ?: -1
        // -1 if the source has left the list (a reload): playSource then asks the user to choose again.
        playSource(details, ordered, stream)
    }

    /**
     * Plays a tapped torrent. Example: with originalAudio false, if the newest download of this
     * kpId and season holds the episode and its hash equals the tap's hash (case ignored), only
     * that local copy is played, at index 0. Otherwise all shown torrents form the list.
     */
    fun selectEpisode(fz: TorrentSource) {
        val id = fz.infoHash
        if (handedOff) return
        if (linkJob?.isActive == true) return
        val details = state.value.details ?: return
        waitingForLink = true
        val r = request
        // Sorting by id, highest first, makes the newest download that has the episode win.
        val cachedHandle = database.downloads.value
            .filter { it.kpId == r.kpId && it.season == r.season }
            .sortedByDescending { it.id }
            .firstNotNullOfOrNull { database.findEpisode(it.id, r.episode) }
        val dsWinners = when {
            !r.originalAudio && cachedHandle != null && cachedHandle.torrent.hash.equals(id, ignoreCase = true) ->
                listOf<PlayableItem>(CachedTorrent(cachedHandle, false))

            else -> state.value.torrents.map { GenericItem(it, false) }
        }
        val stream = if (dsWinners.firstOrNull() is CachedTorrent) {
            0
        } else {
            // This is -1 if the hash is no longer shown, and playSource then asks the user to
            // choose again.
            state.value.torrents.indexOfFirst { it.infoHash == id }
        }
        playSource(details, dsWinners, stream)
    }

    /**
     * Restarts the screen from nothing. lookAgain becomes openScreen's immediate, which asks the
     * server even when the cache is fresh.
     */
    fun open(lookAgain: Boolean) {
        // Cancelled first, so no old coroutine can write into the fresh state set below.
        viewScope.cancel()
        viewScope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
        openJob?.cancel()
        refetchJob?.cancel()
        linkJob = null
        // A reload after a hand-off (back from the player) leaves the choice to the user: the voice
        // last played is not picked again.
        val resumed = handedOff
        handedOff = false
        state.value = SourcesUiState()
        attemptedKeys.clear()

        episodes = emptyList()
        lastItems = emptyList()
        // After a return from the player, this is the flag that stops collapseSources from
        // auto-selecting.
        waitingForLink = resumed
        cachedAt = null
        refreshRequested = false
        startTime = SystemClock.elapsedRealtime()
        // Example log: "open kp=42 s2 e5 (next episode)"; a movie gives just "open kp=42".
        val s = "open kp=${request.kpId}" +
            (request.season?.let { season ->
                " s${season} e${request.episode}"
            } ?: "") + if (request.nextEpisode) " (next episode)" else ""
        Log.i(TAG, s)
        Logger.write('I', TAG, s)
        openJob = viewScope.launch {
            openScreen(lookAgain)
        }
    }

    /**
     * Loads the details and the voice last played, then the saved search: a fresh one (less than a
     * day old, with a playable row) is shown as it is; otherwise the server is asked, silently
     * behind the saved rows.
     */
    private suspend fun openScreen(immediate: Boolean) {
        val mutableStateFlow = state

        try {
            // A blocked build loads nothing and only sets updateRequired.
            if (!this.versionGate.isBlocked()) {
                // With no details, the method returns quietly; finally still clears searching.
                val details: TitleDetails = this.sourceRepository.loadDetails(request) ?: return

                // The history row's voice column is read into episodeTitle: the voice last played.
                val mediaInfo: CacheEntry2? = this.preferences.remote.findEntry(request.kpId)
                val preferredVoice = mediaInfo?.episodeTitle
                // Retries until compareAndSet accepts the swap from value to next, rebuilding next
                // from the latest value on each pass.
                do {
                    val value = mutableStateFlow.value
                    val next = value.copy(
                        details = details,
                        preferredVoice = preferredVoice,
                    )
                } while (!mutableStateFlow.compareAndSet(value, next))
                // This lets a search with no saved entry be saved too.
                cachedAt = System.currentTimeMillis()

                val result: SourceCacheEntry? = this.sourceRepository.loadCached(request.kpId, request.season, request.episode)
                if (result != null) {
                    this.episodes = result.torrents
                    this.filterEpisodes()

                    this.cachedAt = result.savedAt
                    this.refreshRequested = result.finished
                    if (result.sources.isNotEmpty()) {
                        // Passed with keepPrevious true, so no rows are replaced; these saved rows
                        // are the base that server batches merge into.
                        this.onSourcesEvent(SourcesBatch(result.sources), true)
                        // Saved rows give way to the fresh rows of their provider.
                        lastItems = lastItems.map { it.copy(cached = true) }
                        // Marking the rows cached lets the first fresh batch of each provider
                        // remove them in onSourcesEvent.
                        mutableStateFlow.update { it.copy(rows = it.rows.map { row -> row.copy(cached = true) }) }
                    }

                    // Without a forced lookup, a fresh entry ends here: the saved rows stay and
                    // the server is not asked.
                    if (!immediate && checkCacheFreshAcrossEpisodes(result)) {
                        return
                    }

                    val currentRows = mutableStateFlow.value.rows
                    val cacheAgeMillis = System.currentTimeMillis() - result.savedAt
                    // The cache counts as valid for less than one day.
                    val cacheAgeValid = 0L <= cacheAgeMillis && cacheAgeMillis < 86400000L
                    // A silent refresh also needs at least one row, and every row checked and
                    // none being resolved: then the saved links were dead, and the server looks again.
                    val canSilentRefresh = cacheAgeValid && currentRows.isNotEmpty() && currentRows.none {
                        // Example: an entry saved two hours ago, with three rows all probed and
                        // none loading, gives true, so lookAgain is passed to the server.
                        sourceRow -> sourceRow.probe == null || sourceRow.loading
                    }

                    this.fetchSources(details, true, immediate || canSilentRefresh)
                } else {
                    this.fetchSources(details, false, immediate)
                }
            } else {
                do {
                    val value = mutableStateFlow.value
                    val next = value.copy(updateRequired = true)
                } while (!mutableStateFlow.compareAndSet(value, next))
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation by open ends the coroutine instead of showing as an
            // error.
            throw e
        } catch (e: Exception) {
            val totalMs = SystemClock.elapsedRealtime() - this.startTime
            Logger.error("GusMovie.Sources", "screen failed after $totalMs ms", e)
            do {
                val value = mutableStateFlow.value
                val next = value.copy(error = e.message ?: e.toString())
            } while (!mutableStateFlow.compareAndSet(value, next))
        } finally {
            // A cancelled, replaced screen must not write into the new state.
            if (coroutineContext.isActive) {
                do {
                    val value = mutableStateFlow.value
                    val next = value.copy(searching = false)
                } while (!mutableStateFlow.compareAndSet(value, next))
            }
        }
    }

    /**
     * Collects the server's event flow into onSourcesEvent. The first SourcesBatch is merged with
     * keepPrevious false, replacing the cached rows of its providers; later batches merge with
     * true.
     */
    suspend fun fetchSources(
        details: TitleDetails,
        keepCached: Boolean,
        lookAgain: Boolean
    ) {
        refreshRequested = false
        state.update { it.copy(searching = true) }
        if (lookAgain) {
            Log.i(TAG, "server asked to look again: the links here were dead")
            Logger.write('I', TAG, "server asked to look again: the links here were dead")
        }
        var firstBatch = true
        try {
            sourceRepository.loadSources(details, request.season, request.episode, lookAgain).collect { event ->
                onSourcesEvent(event, !firstBatch)
                if (event is SourcesBatch) firstBatch = false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(TAG, "server: failed after ${SystemClock.elapsedRealtime() - startTime} ms", e)
            // Without a server answer, whatever is stored on the phone stays on screen
            if (!keepCached || state.value.rows.isEmpty() && state.value.torrents.isEmpty()) {
                throw e
            }
            state.update {
                it.copy(error = "Нет связи с сервером GusMovie: показано то, что сохранено на телефоне")
            }
        } finally {
            if (coroutineContext.isActive) state.update { it.copy(searching = false) }
        }
    }

    /**
     * Writes the current rows and torrents as one cache entry. It waits until no row is loading
     * and every row has been probed.
     */
    suspend fun saveSourcesToCache() {
        val current = state.value
        val savedAt = cachedAt ?: return
        val rows = current.rows
        val attempted = attemptedKeys.size
        // Nothing is stored while a link is still being resolved
        if (rows.any { it.loading }) return
        // Unprobed rows wait for their probe unless the probe budget is used up
        if (rows.any { it.source.origin?.id != VIXSRC_ENGLISH && it.probe == null } && attempted < SOFT_CACHE_MAX_ROWS) {
            return
        }

        val r = request
        val merged = current.rows.map { it.source } + lastItems.map { it.source }

        val strictDedupe = HashSet<String>()
        // The first occurrence wins, and on-screen rows come before lastItems. Rows with no links
        // share a key that ends in "null"; a page's dubs share its link and differ by title.
        val deduped = merged.filter { source ->
            strictDedupe.add("${source.providerId}|${source.voice}|${source.title}|${LinkPicker.best(source.links)?.url}")
        }
        val torrents = episodes
        val finished = refreshRequested
        // Key: cacheKey followed by kpId|season|episode, with 0 for absent parts. A movie with kp
        // 42 ends in "42|0|0".
        val ds = sourceRepository.cacheKey + "${r.kpId}|${r.season ?: 0}|${r.episode ?: 0}"
        // Stored rows are those of vixsrc-english origin, and non-vixsrc rows with no origin that
        // have links.
        val implementations = deduped.filter { source ->
            source.origin?.id == VIXSRC_ENGLISH ||
                    (source.providerId != VIXSRC && source.origin == null && source.links.isNotEmpty())
        }

        if (implementations.isEmpty() && torrents.isEmpty()) {
            // With nothing to store, lazyDb is called with the key alone.
            sourceRepository.lazyDb.fetch(ds)
        } else {
            sourceRepository.lazyDb.fetchWithCallback(ds, SourceCacheEntry(implementations, torrents, savedAt, finished))
        }
    }

    /**
     * Cancels a pending save, so only a save of the latest state runs.
     */
    fun restartRefresh() {
        refetchJob?.cancel()
        refetchJob =
            viewScope.launch {
                saveSourcesToCache()
            }
    }

    /**
     * Picks the first row whose voice equals preferredVoice (case ignored) and that sourceMerger
     * allows to auto-select. It returns if either is missing.
     */
    fun selectPreferredSource() {
        val current = state.value
        val v = current.rows
        val preferred = current.preferredVoice?.let { name ->
            v.firstOrNull { rg ->
                rg.source.voice.equals(name, ignoreCase = true) &&
                            sourceMerger.canAutoSelect(rg, v)
            }
        } ?: return
        waitingForLink = true
        selectSource(preferred)
    }

    /**
     * Routes one server event. Batches change rows, torrents change episodes, and done sets the
     * finished flag. Torrent batches and SourcesDone schedule a cache save.
     */
    fun onSourcesEvent(event: SourcesEvent, keepPrevious: Boolean) {
        when (event) {
            is SourcesBatch -> {
                // Cached rows of the providers in this batch are replaced by the fresh ones
                val replaced: Set<String> =
                    if (keepPrevious) emptySet() else event.sources.mapTo(HashSet()) { it.providerId }
                val matching = event.sources.filter { matchesLanguage(it) }
                val keptItems = lastItems.filterNot { it.cached && it.source.providerId in replaced }
                val others = event.sources.filter { !matchesLanguage(it) }
                // Off-screen rows merge with no preferred voice.
                lastItems = sourceMerger.merge(keptItems, others, keepPrevious, null)
                state.update { s ->
                    val keptRows = s.rows.filterNot { it.cached && it.source.providerId in replaced }
                    s.copy(rows = sourceMerger.merge(keptRows, matching, keepPrevious, s.preferredVoice))
                }
                updateLabels()
                // New rows may need checks, and prefetchLinks starts them within its limits.
                prefetchLinks()
            }

            is TorrentsBatch -> {
                val seen = HashSet<String>()
                // Only the first torrent of each info hash is kept.
                episodes = event.torrents.filter { seen.add(it.infoHash) }
                filterEpisodes()
                restartRefresh()
            }

            is SourcesProgress -> Unit

            SourcesDone -> {
                refreshRequested = true
                state.update { it.copy(searching = false) }
                restartRefresh()
            }
        }
    }

    /**
     * Loads the dubs of a page row. It keeps other-language dubs in lastItems and merges matching
     * ones into the page row's place.
     */
    suspend fun collapseSources(ground: ScreenItem) {
        val collapse = sourceMerger
        val collapseSources = linkClassifier.load(ground.source)
        val sources = lastItems + collapseSources
            .filter { source -> !matchesLanguage(source) }
            .map { realSource -> ScreenItem(source = realSource) }
        // Only the first row of each key is kept, so rows already in lastItems win.
        lastItems = sources.distinctBy { block -> block.key }
        val fillSlots = collapseSources.filter { real -> matchesLanguage(real) }
        // A Collaps page's dubs are the audio tracks of one stream; another page's dubs have
        // streams of their own, each checked by the prefetch below.
        val shared = ground.source.providerId == COLLAPS_PAGE
        // Only for a shared page: one manifest is fetched, from the first dub, under a limiter
        // permit.
        val headers = fillSlots.firstOrNull()?.takeIf { shared }
            ?.let { ref -> limiter.withPermit { linkClassifier.fetcher.fetchManifest(ref, false) } }
        val args = if (!shared) {
            fillSlots.map { endpoint -> ScreenItem(source = endpoint) }
        } else if (headers != null && collapse.accepts(headers)) {
            fillSlots.map { endpoint -> ScreenItem(source = endpoint, probe = headers) }
        } else {
            emptyList()
        }
        // Shared dubs are added to attemptedKeys, so they count against the prefetch budget.
        if (shared) args.forEach { c -> attemptedKeys.add(c.key) }
        val message = "${ground.source.providerId}: ${fillSlots.size} dubs, alive=${headers?.alive} height=${headers?.height}"
        Log.i("GusMovie.Sources", message)
        Logger.log('I', "GusMovie.Sources", message)
        state.update { value ->
            value.copy(rows = collapse.merge(value.rows, ground.key, args, value.preferredVoice))
        }
        updateLabels()
        restartRefresh()
        // Auto-selects only when dubs were added, the request asks for it, and no choice is
        // pending.
        if (args.isNotEmpty() && request.autoSelect && !waitingForLink) {
            selectPreferredSource()
        }
        // Non-shared dubs have no probe yet, so this starts their checks.
        prefetchLinks()
    }

    /**
     * Example: originalAudio false shows every torrent. originalAudio true with no audioLanguage
     * shows torrents that have audio. With a language set, it shows only torrents whose audio maps
     * to that language.
     */
    fun filterEpisodes() = state.update { s ->
        s.copy(
            torrents = episodes.filter { fz ->
                val audio = fz.audio
                !request.originalAudio ||
                        audio != null && (request.audioLanguage == null || Languages.languageOf(audio) == request.audioLanguage)
            }
        )
    }.also { updateLabels() }

    /**
     * True when the saved entry can be shown without asking the server. It waits up to 48 × 250 ms
     * = 12 s for probes.
     */
    suspend fun checkCacheFreshAcrossEpisodes(
        entry: SourceCacheEntry,
    ): Boolean {
        val stamped = System.currentTimeMillis() - entry.savedAt
        val isFreshEntry = stamped >= 0 && stamped < CACHE_HARD_TTL_MS
        if (!isFreshEntry) return false
        // Give the probes a short while to find a playable row of 720p or more
        var attempt = 0
        while (attempt < CACHE_FRESH_RECENT_ROWS) {
            val rows = state.value.rows
            // vixsrc-english rows are never prefetched, so no probe is awaited for them.
            if (rows.isEmpty() || rows.all { it.probe != null || it.source.origin?.id == VIXSRC_ENGLISH }) break
            val good = state.value.rows.firstOrNull { rg ->
                rg.isPlayable() && (rg.probe?.height ?: 0) >= 720
            }
            if (good != null) break
            delay(CACHE_FRESH_RECENT_DELAY_MS)
            attempt++
        }
        // The torrents checked here are the filtered ones now on screen, not the entry's own list.
        val updated = entry.copy(torrents = state.value.torrents)
        val playable = state.value.rows.count { it.isPlayable() }
        val afterEntry = System.currentTimeMillis() - updated.savedAt
        val cacheAgeInRange = afterEntry >= 0 &&
            afterEntry < CACHE_FRESH_DETAILS_TTL_MS
        // Fresh means less than a day old, with a playable row, or a finished search that left
        // only torrents.
        return cacheAgeInRange &&
                (playable > 0 || updated.finished && updated.sources.isEmpty() && updated.torrents.isNotEmpty())
    }

    /**
     * Sets loading on the row with this key. prefetchLinks calls it before the check starts, so
     * the row counts as loading and is not picked again.
     */
    fun markSourceDead(sourceName: String) = state.update { s ->
        s.copy(
            rows = s.rows.map { rg ->
                if (rg.key == sourceName) rg.copy(
                    loading = true
                ) else rg
            }
        )
    }

    fun showFolderError() = state.update {
        it.copy(
            error = "Не удалось открыть выбор папки. Установите или включите системное приложение «Файлы»"
        )
    }

    /**
     * With no audioLanguage, the request's originalAudio flag decides. For RUSSIAN_SOURCE, the
     * non-original match is used. Any other language must equal the source's label.
     */
    fun matchesLanguage(o: Source): Boolean = when (val lang = request.audioLanguage) {
        null -> LanguageMatcher.matches(o, request.originalAudio)
        RUSSIAN_SOURCE -> LanguageMatcher.matches(o, false)
        else -> SourceLanguages.languageLabel(o) == lang
    }

    /**
     * Starts checks for unprobed, idle, untried rows, with the lowest priority value first.
     */
    fun prefetchLinks() {
        val rows = state.value.rows.filter { matchesLanguage(it.source) }
        val budget = (SOFT_CACHE_MAX_ROWS - attemptedKeys.size).coerceAtLeast(0)
        val loading = rows.count { it.loading }
        val candidates = rows.filter { rg ->
            rg.source.origin?.id != VIXSRC_ENGLISH && rg.probe == null && !rg.loading && rg.key !in attemptedKeys
        }
        val ordered = candidates.sortedBy { it.source.priority }
        // At most MAX_PREFETCH_RESOLVES links are resolved at the same time
        for (rg in ordered.take(minOf(budget, MAX_PREFETCH_RESOLVES - loading).coerceAtLeast(0))) {
            val key = rg.key
            // Recorded before the launch, so a repeated call cannot start the same row twice.
            attemptedKeys.add(key)
            // A null kind and DIRECT are handled the same way. Other kinds expand pages of
            // PAGE_PROVIDERS and check every other row.
            when (linkClassifier.kindOf(rg.source)) {
                null -> {
                    markSourceDead(key)
                    viewScope.launch { SourceCheckJob(this@SourcesViewModel, rg, 0)(this) }
                }

                LinkKind.DIRECT -> {
                    markSourceDead(key)
                    viewScope.launch { SourceCheckJob(this@SourcesViewModel, rg, 0)(this) }
                }

                else -> {
                    markSourceDead(key)
                    // A provider's page gives several dubs, merged in its place.
                    viewScope.launch {
                        if (rg.source.providerId in SourceRepository.PAGE_PROVIDERS) collapseSources(rg) else SourceCheckJob(this@SourcesViewModel, rg, 0)(this)
                    }
                }
            }
        }
    }

    /**
     * Hands the item at index hrefLang of the list to the player, unless the build is blocked or
     * the index is out of range.
     */
    fun playSource(details: TitleDetails, lookAgain: List<PlayableItem>, hrefLang: Int) {
        if (handedOff) return
        if (versionGate.isBlocked()) {
            waitingForLink = true
            val s = "playback blocked: build below the server's minimum, after " +
                "${SystemClock.elapsedRealtime() - startTime} ms"
            Log.i(TAG, s)
            Logger.write('I', TAG, s)
            state.update { it.copy(updateRequired = true) }
            return
        }
        when {
            hrefLang in lookAgain.indices -> {
                val s = "to the player after ${SystemClock.elapsedRealtime() - startTime} ms: " +
                    "${lookAgain[hrefLang].typeName()} «${lookAgain[hrefLang].displayName()}», " +
                    "${lookAgain.size} to fail over to"
                Log.i(TAG, s)
                Logger.write('I', TAG, s)
                // The save is launched before handedOff is set. It runs in viewScope, so a later
                // open cancels it.
                viewScope.launch { saveSourcesToCache() }
                // Set before delivery, so further taps are ignored.
                handedOff = true
                val re = PlaybackRequest(
                    details,
                    request.season,
                    request.episode,
                    lookAgain,
                    hrefLang,
                    request.originalAudio,
                    request.audioLanguage,
                )
                val callback = playbackCallback
                playbackCallback = null
                // When a callback exists, it alone gets the request: no params value and no event.
                if (callback != null) {
                    callback.deliver(re)
                    return
                }
                playerLauncher.params.value = re
                val ug = PlayerEvent(request.kpId, request.season, request.episode, request.originalAudio)
                events.trySend(ug)
            }

            else -> {
                // An index out of range, such as -1, only shows this message. handedOff stays
                // false, so another choice can be made.
                state.update { it.copy(error = "Список источников обновился. Выберите источник ещё раз") }
            }
        }
    }

    /**
     * Labels come from on-screen rows, lastItems and all episodes, unfiltered, so languages now
     * hidden are still offered.
     */
    fun updateLabels() {
        val labels = (
                (state.value.rows + lastItems).mapNotNull { rg -> SourceLanguages.languageLabel(rg.source) } +
                        episodes.mapNotNull { fz -> Languages.languageOf(fz.audio) }).distinct()
        state.update {
            it.copy(
                languages = labels
            )
        }
    }

    /**
     * Both TTLs are one day. 48 × 250 ms is the 12 s probe wait. At most 8 resolves run at once,
     * and at most 200 rows are tried per open.
     */
    private companion object {
        const val TAG = "GusMovie.Sources"
        const val VIXSRC = "vixsrc"
        const val VIXSRC_ENGLISH = "vixsrc-english"
        const val COLLAPS_PAGE = "collaps-page"
        const val RUSSIAN_SOURCE = "Русский"
        const val CACHE_HARD_TTL_MS: Long = 86400000
        const val CACHE_FRESH_RECENT_ROWS: Int = 48
        const val CACHE_FRESH_RECENT_DELAY_MS: Long = 250
        const val CACHE_FRESH_DETAILS_TTL_MS: Long = 86400000
        const val MAX_PREFETCH_RESOLVES: Int = 8
        const val SOFT_CACHE_MAX_ROWS: Int = 200
    }
}

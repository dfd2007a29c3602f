/*
 * Applies a value to the video player according to kind: 0 sets the playback speed, and 1 hands an
 * update request to refreshOnce. Any other kind applies a playback request, and a null request
 * posts a stop event. A compatible request updates uiState through compare-and-set retry loops,
 * first the metered-data flag and then title, subtitle, candidates and language labels. It reloads
 * the source only when the selection changed or a reload was requested.
 */
package unnamed

class StateUpdater(
    private val viewModel: VideoPlayer,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val speed = (value as Number).toFloat()
                viewModel.player.setSpeed(speed)
            }
            1 -> {
                val request = value as UpdateRequest?
                refreshOnce(request)
            }
            else -> {
                val req = value as PlaybackRequest?
                if (req == null) {
                    viewModel.events.post(ControlEventStop.INSTANCE)
                    return
                }
                val sources = req.sources
                // An incompatible request is ignored: currentRequest, uiState and the loaded
                // source stay as they were.
                if (VideoPlayer.isCompatible(req, viewModel.config)) {
                    val previous = viewModel.currentRequest
                    // The previous request is captured before it is overwritten, so the comparison
                    // below sees the earlier selection.
                    viewModel.currentRequest = req
                    val state = viewModel.uiState
                    var label: String?
                    var media: PlaybackRequest
                    // Each loop rereads the state and rebuilds the copy, so a concurrent writer
                    // causes a retry instead of a lost update.
                    do {
                        val current = state.value
                        val source = req.source()
                        label = req.label
                        media = req.media
                        // The warning needs an online source, the warn flag, a metered active
                        // network and the mobileData720 preference; a null connectivityManager
                        // counts as not metered.
                        val meteredWarning = source is OnlineState && viewModel.warnOnMetered &&
                            viewModel.connectivityManager?.isActiveNetworkMetered == true &&
                            viewModel.preferences.value.mobileData720
                    } while (!state.compareAndSet(current, current.copy(savingData = meteredWarning)))
                    do {
                        val current = state.value
                        val title = media.details.title
                        val season = req.season
                        // For season 2 listing 10 episodes, the subtitle is built from 2, the
                        // episode and a suffix carrying 10. The suffix is dropped when the season
                        // is missing from media.seasons or has no episodes.
                        val episodeLabel = if (season != null) {
                            val seasonNumber = season.toInt()
                            val seasonInfo = media.seasons.firstOrNull { it.number == seasonNumber }
                            val episodeCount = seasonInfo?.episodes?.size ?: 0
                            val episode = req.episode
                            val suffix = if (episodeCount > 0) " \u0438\u0437 $episodeCount" else ""
                            "$seasonNumber \u0441\u0435\u0437\u043e\u043d \u00b7 $episode \u0441\u0435\u0440\u0438\u044f$suffix"
                        } else {
                            null
                        }
                        val selectedIndex = req.selectedIndex
                        val autoSelected = req.autoSelected
                        // Falls back to the language label of the selected source when the request
                        // carries no label.
                        val selectedLabel = label
                            ?: req.source().language()?.let { FormatLabels.labelOf(it) }
                        val labels = ArrayList<String>()
                        // Sources with no language, or whose language yields no label, add
                        // nothing.
                        for (item in sources) {
                            val itemLabel = item.language()?.let { FormatLabels.labelOf(it) }
                            if (itemLabel != null) {
                                labels.add(itemLabel)
                            }
                        }
                        // Labels come from the current sources only; distinct drops repeats and keeps
                        // first-seen order.
                        val availableLabels = labels.distinct()
                        val hasNextEpisode = Extensions.nextEpisode(req) != null
                    } while (!state.compareAndSet(current, current.copy(
                            title = title,
                            subtitle = episodeLabel,
                            candidates = sources,
                            currentIndex = selectedIndex,
                            original = autoSelected,
                            sourceLanguage = selectedLabel,
                            sourceLanguages = availableLabels,
                            hasNextEpisode = hasNextEpisode
                        )))
                    // The flag is consumed here, so one reload request affects only this update.
                    val reloadRequested = viewModel.reloadRequested
                    viewModel.reloadRequested = false
                    // Reload only when the selection differs from the previous request or a reload was asked for
                    val unchanged = !reloadRequested && previous != null &&
                        previous.selectedIndex == req.selectedIndex &&
                        previous.source().id() == req.source().id() &&
                        previous.autoSelected == req.autoSelected &&
                        previous.label == label
                    // With no previous request the selection always counts as changed; the second
                    // argument tells loadSource whether a request came before.
                    if (!unchanged) {
                        viewModel.loadSource(req.source(), previous != null)
                    }
                }
            }
        }
    }

    /**
     * Does nothing for null. Otherwise it clears pending playback, increments generation and
     * reloads the player before setting a fixed message with failed true.
     */
    suspend fun refreshOnce(request: UpdateRequest?) {
        if (request == null) return
        viewModel.isPlaybackPending = false
        viewModel.generation = viewModel.generation + 1L
        viewModel.reload()
        val state = viewModel.uiState
        // Only message and failed change; other fields keep any concurrent writes.
        do {
            val current = state.value
        } while (!state.compareAndSet(current, current.copy(
                message = "\u041d\u0443\u0436\u043d\u043e \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c Cinelo. \u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d \u043f\u043e\u0441\u043b\u0435 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f.",
                failed = true
            )))
    }
}

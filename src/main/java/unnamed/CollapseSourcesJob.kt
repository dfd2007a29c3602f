package unnamed

import android.util.Log
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withPermit

internal suspend fun SourcesViewModel.collapseSources(ground: ScreenItem) {
    val collapse = sourceMerger
    val collapseSources = linkClassifier.load(ground.source)
    val sources = lastItems + collapseSources
        .filter { source -> !matchesLanguage(source) }
        .map { realSource -> ScreenItem(source = realSource) }
    // The first item for each key wins, so entries already in lastItems take priority over newly
    // loaded ones.
    lastItems = sources.distinctBy { block -> block.key }
    val fillSlots = collapseSources.filter { real -> matchesLanguage(real) }
    val headers = fillSlots.firstOrNull()
        ?.let { ref -> limiter.withPermit { linkClassifier.fetcher.fetchManifest(ref, false) } }
    // One manifest, fetched for the first matching source, serves as the reference for every
    // match; if it is null or not accepted, no match is added.
    val args = if (headers != null && collapse.accepts(headers)) {
        fillSlots.map { endpoint -> ScreenItem(source = endpoint, reference = headers) }
    } else {
        emptyList()
    }
    args.forEach { c -> attemptedKeys.add(c.key) }
    val message = "collaps: ${fillSlots.size} dubs, alive=${headers?.alive} height=${headers?.height}"
    Log.i("GusMovie.Sources", message)
    Logger.log('I', "GusMovie.Sources", message)
    state.update { value ->
        value.copy(rows = collapse.merge(value.rows, ground.key, args, value.preferredVoice))
    }
    updateLabels()
    restartRefresh()
    // Auto-select only runs when matches were added and no link is awaited.
    if (args.isNotEmpty() && request.autoSelect && !waitingForLink) {
        selectPreferredSource()
    }
    prefetchSources()
}

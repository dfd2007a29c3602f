/*
 * Checks one screen entry's source while holding the view model's mutex, then merges the result
 * into the shared state with a compare-and-set retry loop. Kind 0 logs the result, drops rows
 * whose source fails the language filter, restarts refresh, may auto-select a source, and may
 * start prefetching links. The other kinds work out an error message and write it into the state.
 * When there is no error they start playback at the checked source.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class SourceCheckJob(
    val model: SourcesViewModel,
    val entry: ScreenItem,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val theme = model
        // The state is only changed through compareAndSet, so a concurrent change forces a retry
        // rather than being overwritten.
        val cache = theme.state
        val provider = theme.sourceMerger
        // The check itself runs under the view model's mutex
        val lock = theme.mutex
        lock.lock()
        // The unlock is in finally, so a throwing check still releases the mutex; everything after
        // the check runs unlocked.
        val pair = try {
            theme.linkClassifier.check(entry.source, true)
        } finally {
            lock.unlock()
        }
        // The first value is the checked source, and the second is the result with its alive flag,
        // height and elapsed time.
        val checked = pair.first
        val level = pair.second
        when (kind.toInt()) {
            0 -> {
                val line = "check ${entry.source.id} «${entry.source.title}»: alive=${level.alive} height=${level.height} in ${level.elapsedMs} ms"
                Log.i("GusMovie.Sources", line)
                Logger.write('I', "GusMovie.Sources", line)
                // Each failed compareAndSet re-reads the state and recomputes updateEntry and the
                // language filter on the fresh rows.
                while (true) {
                    val current = cache.value
                    val candidates = provider.updateEntry(
                        current.rows,
                        entry.key,
                        current.preferredVoice,
                        CheckResultUpdate(
                            provider,
                            level,
                            checked,
                            1
                        )
                    )
                    val alive = candidates.filter { theme.matchesLanguage(it.source) }
                    // Rows that fail matchesLanguage are removed from the stored state, not just
                    // hidden.
                    if (cache.compareAndSet(current, current.copy(rows = alive))) {
                        break
                    }
                }
                // Refresh and auto-select run after the write, so they see the updated rows.
                theme.restartRefresh()
                if (theme.request.autoSelect && !theme.waitingForLink) {
                    theme.selectPreferredSource()
                }
                val alive = cache.value.rows
                if (alive.isEmpty()) {
                    return
                }
                // Resolve again as soon as one source other than "vixsrc-english" has no link and is not being checked
                for (item in alive) {
                    // A source with a null origin also counts as not "vixsrc-english"; break keeps
                    // prefetchLinks to at most one call.
                    if (item.source.origin?.id != "vixsrc-english" && item.probe == null && !item.loading) {
                        theme.prefetchLinks()
                        break
                    }
                }
            }
            1 -> {
                // This is the default message when the checked source fails the language filter;
                // errorFor may replace it, and null means no error.
                var result: String? = "Нет выбранного языка. Выберите другой источник"
                if (theme.matchesLanguage(checked)) {
                    result = provider.errorFor(entry, level)
                }
                while (true) {
                    val current = cache.value
                    val candidates = provider.updateEntry(
                        current.rows,
                        entry.key,
                        current.preferredVoice,
                        CheckResultUpdate(result, checked, level, 3)
                    )
                    // On a null result the previous error is kept, unlike the last branch, which
                    // clears it.
                    if (cache.compareAndSet(current, current.copy(rows = candidates, error = result ?: current.error))) {
                        break
                    }
                }
                if (result == null) {
                    val request = cache.value.rows.filter { theme.matchesLanguage(it.source) }
                    val response = provider.toPlayItems(request)
                    val tvShow = cache.value.details
                    if (tvShow != null) {
                        // If the checked source is not among the play items, indexOfFirst gives -1
                        // and that value is passed on unchanged.
                        val index = response.indexOfFirst { it.source == checked }
                        theme.playSource(tvShow, response, index)
                    }
                }
            }
            else -> {
                var value: String? = "Нет выбранного языка. Выберите другой источник"
                if (theme.matchesLanguage(checked)) {
                    // errorFor is consulted only for a live result with links; otherwise the
                    // message names the source title.
                    value = if (level.alive && checked.links.isEmpty().not()) {
                        provider.errorFor(entry, level)
                    } else {
                        "${entry.source.title} не отдал ссылку. Выберите другой источник"
                    }
                }
                // resolved is true only when errorFor returned null.
                val resolved = value == null
                while (true) {
                    val current = cache.value
                    val candidates = provider.updateEntry(
                        current.rows,
                        entry.key,
                        current.preferredVoice,
                        CheckResultUpdate(
                            resolved,
                            checked,
                            level,
                            1
                        )
                    )
                    // Writing value directly clears any earlier error on success.
                    if (cache.compareAndSet(current, current.copy(rows = candidates, error = value))) {
                        break
                    }
                }
                if (!resolved) {
                    return
                }
                val lambda = cache.value
                val tvShow = lambda.details
                // Without details nothing plays, even when resolved.
                if (tvShow == null) {
                    return
                }
                val request = lambda.rows.filter { theme.matchesLanguage(it.source) }
                val response = provider.toPlayItems(request)
                val index = response.indexOfFirst { it.source == checked }
                theme.playSource(tvShow, response, index)
            }
        }
    }
}

package unnamed

import android.util.Log

class SourceCheckJob(
    val model: SourcesViewModel,
    val entry: ScreenItem,
    val kind: Byte
) : suspend (jg0) -> Unit {
    override suspend fun invoke(scope: jg0) {
        val theme = model
        val cache = theme.state
        val provider = theme.sourceHelper
        // The check itself runs under the view model's mutex
        val lock = theme.mutex
        // Only the check holds the mutex. It is released in finally, so a throwing check never
        // leaves it held, and the state updates below run unlocked.
        lock.a()
        val pair = try {
            theme.sourceChecker.check(entry.source, true)
        } finally {
            lock.e()
        }
        val checked = pair.a
        val level = pair.b
        when (kind.toInt()) {
            0 -> {
                val line = "check ${entry.source.id} «${entry.source.title}»: alive=${level.alive} height=${level.height} in ${level.elapsedMs} ms"
                Log.i("GusMovie.Sources", line)
                Logger.write('I', "GusMovie.Sources", line)
                // Each pass rebuilds results from a fresh cache.value, and the loop repeats until
                // h returns true for that same snapshot.
                while (true) {
                    val current = cache.value
                    val candidates = provider.updateEntry(
                        current.results,
                        entry.key,
                        current.selectedLanguage,
                        ReportRequest(
                            provider,
                            level,
                            checked,
                            1
                        )
                    )
                    // Kind 0 drops ineligible sources from the stored results.
                    val alive = candidates.filter { theme.isEligible(it.source) }
                    if (cache.h(current, current.copy(results = alive))) {
                        break
                    }
                }
                theme.onSourcesUpdated()
                // Auto-selection needs both the setting enabled and the selection unlocked.
                if (theme.settings.autoSelectEnabled && !theme.selectionLocked) {
                    theme.autoSelectSource()
                }
                val alive = cache.value.results
                if (alive.isEmpty()) {
                    return
                }
                // Resolve again as soon as one source other than "vixsrc-english" has no link and is not being checked
                for (item in alive) {
                    // The break means reresolve is called at most once per job.
                    if (item.source.origin?.key != "vixsrc-english" && item.streamUrl == null && !item.isChecking) {
                        theme.reresolve()
                        break
                    }
                }
            }
            1 -> {
                // The fixed message stands when checked is ineligible. Otherwise errorFor decides,
                // and null there counts as resolved.
                var result: String? = "Нет выбранного языка. Выберите другой источник"
                if (theme.isEligible(checked)) {
                    result = provider.errorFor(entry, level)
                }
                while (true) {
                    val current = cache.value
                    val candidates = provider.updateEntry(
                        current.results,
                        entry.key,
                        current.selectedLanguage,
                        ReportRequest(result, checked, level, 3)
                    )
                    // A null result keeps the previous error message instead of clearing it.
                    if (cache.h(current, current.copy(results = candidates, errorMessage = result ?: current.errorMessage))) {
                        break
                    }
                }
                // The source list is applied only on success and only when a show is loaded.
                if (result == null) {
                    val request = cache.value.results.filter { theme.isEligible(it.source) }
                    val response = provider.toOptions(request)
                    val tvShow = cache.value.show
                    if (tvShow != null) {
                        // The index is -1 when checked is not among the options, and it is passed
                        // on unchanged.
                        val index = response.indexOfFirst { it.source == checked }
                        theme.applySources(tvShow, response, index)
                    }
                }
            }
            else -> {
                var value: String? = "Нет выбранного языка. Выберите другой источник"
                if (theme.isEligible(checked)) {
                    // errorFor is consulted only for an alive check that returned links. Otherwise
                    // the message names the source that gave no link.
                    value = if (level.alive && checked.links.isEmpty().not()) {
                        provider.errorFor(entry, level)
                    } else {
                        "${entry.source.name} не отдал ссылку. Выберите другой источник"
                    }
                }
                val resolved = value == null
                while (true) {
                    val current = cache.value
                    val candidates = provider.updateEntry(
                        current.results,
                        entry.key,
                        current.selectedLanguage,
                        CheckResultUpdate(
                            resolved,
                            checked,
                            level,
                            1
                        )
                    )
                    // Unlike kind 1, the message is always overwritten, so a resolved check clears
                    // it to null.
                    if (cache.h(current, current.copy(results = candidates, errorMessage = value))) {
                        break
                    }
                }
                if (!resolved) {
                    return
                }
                val lambda = cache.value
                val tvShow = lambda.show
                if (tvShow == null) {
                    return
                }
                val request = lambda.results.filter { theme.isEligible(it.source) }
                val response = provider.toOptions(request)
                val index = response.indexOfFirst { it.source == checked }
                theme.applySources(tvShow, response, index)
            }
        }
    }
}

/*
 * Runs two suspend loads: one drives a screen's event source and always clears its loading flag,
 * the other pages a section through the API into a state flow. Every section state change is a
 * read-copy loop that retries while h rejects the new value.
 */
package unnamed

import android.os.SystemClock
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Optionally resets [ScreenSource.q] to 0, then runs it to 1 with [request].
 *
 * The loading flag of [source] is cleared afterwards, whether this finishes or throws.
 */
private suspend fun loadScreen(source: ScreenSource, immediate: Boolean, request: ScreenRequest, callback: ScreenAction) {
    val loading = source.i
    val loadEvents = source.q

    try {
        if (immediate) {
            loadEvents.f(0f)
        }

        loadEvents.a(1f, request, block = ScreenCallback(callback, source, 0))
    } finally {
        loading.value = false
    }
}

private suspend fun SectionSource.loadSection(reset: Boolean, section: SectionState) {
    val mutableStateFlow = this.d
    do {
        val value = mutableStateFlow.value
        val next = value.copy(loading = true, error = null)
    } while (!mutableStateFlow.h(value, next))
    try {
        // A reset fetches page 1; otherwise it fetches the page after section.e, so e = 3 requests
        // page 4.
        val result = this.api.F(section.a, section.b, page = if (reset) 1 else section.e + 1)
        val filter = m90.x(this.c.d)
        // Items whose g list holds the fixed tag, compared in lower case, are dropped unless
        // filter.n is set.
        val filteredItems = result.a.filterNot { item ->
            !filter.n && item.g.any { it.lowercase(Locale.ROOT) == "эротика" }
        }
        do {
            val value = mutableStateFlow.value
            // When appending, distinctBy on a keeps the first copy of any item that was already
            // loaded.
            val items = if (reset) filteredItems else value.c + filteredItems
            val next = value.copy(
                items = items.distinctBy { i -> i.a },
                total = result.d,
                page = result.b,
                hasMore = result.c,
                loading = false,
            )
        } while (!mutableStateFlow.h(value, next))
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled load is not recorded as an error state.
        throw e
    } catch (e: Exception) {
        do {
            val value = mutableStateFlow.value
            val next = value.copy(loading = false, error = ThrowableUtils.a(e))
        } while (!mutableStateFlow.h(value, next))
    }
}

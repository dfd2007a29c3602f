/*
 * Runs two one-shot refreshes against controllers passed in: an app update check, and loading the
 * next series into a feed. Each writes its outcome into the controller's state flows rather than
 * returning it. Each rethrows coroutine cancellation and turns any other exception into a
 * described message in that state.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class UpdateCheckJob {

    /**
     * fromCache selects a quiet background check that may use the cache. Otherwise the check skips
     * the cache and reports its outcome in statusText.
     */
    suspend fun checkForHolder(
        fromCache: Boolean,
        holder: UpdateController,
        scope: CoroutineScope,
    ) {
        val stateFlow = holder.statusText

        val manager = holder.updater

        if (fromCache) {
            // Random pause of up to 30 seconds before a cached check
            delay(Random.nextLong(30_001))
        }

        try {
            val release = manager.fetchRelease(
                withCache = true,
                skipCache = !fromCache
            )

            if (release != null) {
                if (fromCache) {
                    holder.applyRelease(release)
                } else {
                    // isRelease is true when the release is forced or newer. For example,
                    // versionCode 42 against installed 41 gives true, while equal codes give false
                    // unless forced.
                    val copy = release.copy(
                        isRelease = release.isForced ||
                                release.versionCode > manager.versionCode,
                    )

                    // The state is UpdateAvailable only when a downloaded APK exists for this
                    // release; otherwise UpdateNone still carries the release.
                    holder.updateState.value = if (
                        manager.downloadedApk(copy) != null
                    ) UpdateAvailable(
                        release = copy
                    ) else UpdateNone(
                        release = copy,
                    )
                }
            }

            if (!fromCache) {
                stateFlow.value = if (release == null) {
                    "У вас последняя версия"
                } else {
                    "Есть версия ${release.versionName}"
                }
            }
        } catch (
            e: CancellationException,
        ) {
            // Rethrown so cancellation ends the coroutine instead of showing as a failed check.
            throw e
        } catch (
            e: Exception,
        ) {
            Log.i("Update", "No update check: $e")

            if (!fromCache) {
                stateFlow.value = ThrowableUtils.describe(e)
            }
        }
    }

    /**
     * Adds the episodes of one more unseen series to the feed and moves the selection forward, or
     * marks the feed as having no more series.
     */
    suspend fun refreshSeries(
        controller: SeriesFeedViewModel,
        scope: CoroutineScope,
    ) {
        val seenNames = controller.seenNames
        val repository = controller.repository
        val pendingNames = controller.pendingNames
        val state = controller.state

        try {
            state.update { it.copy(error = null) }

            // The setting is read once per call, so a change takes effect on the next refresh.
            val showAdult = controller.settingsRepository.settings.first().showAdult

            // Load pages until there is at least one unseen series or no pages are left
            while (
                pendingNames.isEmpty() && controller.nextPage <= controller.totalPages
            ) {
                // Pages are requested for the type of the first loaded item, or SERIES while the
                // feed is empty.
                val type = state.value.items.firstOrNull()?.series?.type
                    ?: SectionRequest.SERIES

                val pageData = repository.loadPage(type, null, controller.nextPage)

                // The page counters advance before filtering, so a page whose items are all
                // filtered out is not fetched again. For example, nextPage 3 of 3 loads page 3,
                // then the loop stops at 4.
                controller.nextPage++

                controller.totalPages = pageData.totalPages

                pendingNames.addAll(
                    pageData.items
                        .filter { series ->
                            showAdult || series.genres.none {
                                // With showAdult off, a series is dropped if any of its genres,
                                // lowercased, equals this word.
                                it.lowercase() == "\u044d\u0440\u043e\u0442\u0438\u043a\u0430"
                            }
                        }
                        .map {
                            it.name
                        }
                        .filterNot {
                            it in seenNames
                        },
                )
            }

            val name = pendingNames.removeFirstOrNull()

            if (name == null) {
                state.update { it.copy(hasMore = false) }
                return
            }

            // The name is marked seen before loading, so a failed load is not queued again from
            // later pages.
            seenNames.add(name)

            val result = repository.loadSeries(name)

            state.update { current ->
                current.copy(
                    items = current.items + result.episodes
                        .map {
                            FeedItem(result.series, it)
                        },
                )
            }

            // Selects the entry after the current one. When the selection was at the end, that
            // entry is the first newly added episode.
            controller.selectIndex(state.value.currentIndex + 1)
        } catch (
            e: CancellationException,
        ) {
            throw e
        } catch (
            e: Exception,
        ) {
            // A failed series load has already been removed from pending and added to seen, so the
            // next call moves on to the following name.
            state.update { it.copy(error = ThrowableUtils.describe(e)) }
        }
    }
}

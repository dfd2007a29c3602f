/*
 * Groups four suspend routines bound to an optional ScopeWorker, a refresh flag and an index.
 * kind0 and kind1 wrap a worker load or a store read into results tagged with an index code. kind2
 * checks an HTTP response status and throws for statuses from 300 up. kind3 resolves a stream for
 * a content item and starts playback. In kind0 and kind3, cancellation is rethrown and other
 * failures are turned into a LoadFailure or a UI error message.
 */
package unnamed

import java.util.concurrent.CancellationException

public class VideoLoader(
    private val scope: ScopeWorker?,
    private val refresh: Boolean,
    private val index: Int,
) {

    suspend fun kind0(): o83 {
        // scope must be non-null here; the !! throws NullPointerException otherwise.
        val worker = scope!!
        // A failed load is reported as a result instead of being thrown
        val result: LoadResult = try {
            worker.load(refresh)
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets coroutine cancellation propagate instead of becoming a
            // LoadFailure.
            throw e
        } catch (error: Throwable) {
            // When refreshing, the code comes from the worker's index provider at failure time;
            // otherwise the constructor index is used.
            val code = if (!refresh) index else worker.indexProvider().current()
            LoadFailure(error, code)
        }
        return o83(result, refresh)
    }

    suspend fun kind1(): RankedValue {
        val worker = this.scope!!
        val value = worker.store.update { it }
        val code = if (!refresh) index else worker.indexProvider().current()
        // A null value gets rank 0 through the hashCode fallback.
        return RankedValue(value?.hashCode() ?: 0, code, value)
    }

    suspend fun kind2(response: bo0): Any? {
        // The gr1.c attribute is cast to Boolean; when it is false, validation is skipped and only
        // logged.
        val expectSuccess = (response.q().getAttributes().b(gr1.c) as Boolean)
        if (!expectSuccess) {
            val logger = hp0.b
            if (gv2.J(logger)) {
                logger.f("Skipping default response validation for " + response.q().c().getUrl())
            }
            return Unit
        }

        val status = response.c().a
        val call = response.q()
        // Statuses below 300 pass without any further checks.
        if (status < 300) {
            return Unit
        }
        // Responses that were already validated carry the marker attribute
        if (call.getAttributes().c().containsKey(hp0.a)) {
            return Unit
        }

        val savedCall = jp3.G(call)
        // The marker is set before the body is read, so a later pass over the same call returns
        // early at the containsKey check above.
        savedCall.getAttributes().e(hp0.a, Unit)

        val body = savedCall.e()
        // If decoding throws wx4, a fixed placeholder replaces the text so the exception can still
        // be built.
        val text: String = try {
            r70.i(body, z20.a)
        } catch (e: wx4) {
            "<body failed decoding>"
        }

        // Example: 404 falls in 400..499 and yields r40 with 0, 302 gives 1, and 503 gives 2; a
        // status of 600 or more uses plain l40.
        val exception: l40 = when (status) {
            in 300..399 -> r40(body, text, 1)
            in 400..499 -> r40(body, text, 0)
            in 500..599 -> r40(body, text, 2)
            else -> l40(body, text)
        }

        val logger = hp0.b
        if (gv2.J(logger)) {
            logger.c("Default response validation for " + response.q().c().getUrl() + " failed with exception", exception)
        }
        throw exception
    }

    suspend fun kind3(item: ContentItem, snapshot: FeedLoadView): Any? {
        val title = item.title
        val episode = item.episode
        try {
            // An unsupported version only publishes an update-required message, and no stream is
            // loaded.
            if (!snapshot.gate.isVersionSupported()) {
                val state = snapshot.uiState
                // Re-reads state.value and calls state.h with it and the copy until h returns
                // true.
                do {
                    val current = state.value
                } while (!state.h(
                        current,
                        (current as ProgressUiState).copy(
                            errorMessage = "Нужно обновить Kinoplex. Просмотр доступен после обновления.",
                            errorDetails = null,
                        ),
                    )
                )
                return Unit
            }

            var stream: StreamInfo? = null
            // With refresh set, the cache is bypassed, and the freshly loaded stream replaces the
            // entry at item.key().
            if (!refresh) {
                stream = snapshot.streamCache[item.key()]
            }
            if (stream == null) {
                stream = snapshot.repository.loadStream(title.id, episode.season, episode.number, refresh).stream
                snapshot.streamCache[item.key()] = stream
            }

            // A missing variant and a variant without a URL both raise the same
            // IllegalStateException, which the catch below turns into the error message.
            val variant = StreamUtils.pickVariant(stream.variants) ?: throw IllegalStateException("Источник не вернул видео")
            val url = variant.url ?: throw IllegalStateException("Источник не вернул видео")

            val headers = snapshot.headers
            val gate = snapshot.gate
            val exo = snapshot.player
            val state = snapshot.uiState
            headers.update(stream.headers)

            // Resume from the saved position only if it belongs to this episode
            val saved = snapshot.savedProgress(title.id)
            // saved is read as season, episode, position; for example, [2, 5, 30000] starts at
            // 30000 only for season 2 episode 5, and any other episode starts at 0.
            var startPosition = if (saved != null &&
                saved.getOrNull(0) == episode.season.toLong() &&
                saved.getOrNull(1) == episode.number.toLong()
            ) {
                saved.getOrNull(2) ?: 0L
            } else {
                0L
            }

            val progress = snapshot.watchProgress(item)
            if (progress != null) {
                val position = (progress.a as Number).toLong()
                val duration = (progress.b as Number).toLong()
                // Start over once at least 90% has been watched
                startPosition = if (duration <= 0L || !(position >= duration * 0.9)) position else 0L
            }

            snapshot.hasTracks = stream.tracks.isNotEmpty()
            do {
                val current = state.value
            } while (!state.h(current, (current as ProgressUiState).copy(hasTracks = snapshot.hasTracks)))

            // When the gate is blocked, playback does not start, although hasTracks has already
            // been published.
            if (gate.isBlocked()) {
                return Unit
            }
            // gateStarted makes gate.start run only once per snapshot, across calls.
            if (!snapshot.gateStarted) {
                snapshot.gateStarted = true
                gate.start()
            }

            val mediaItem = StreamUtils.toMediaItem(stream, url)
            val mediaItems = rw1.o(mediaItem)
            exo.T()
            val sources = exo.d(mediaItems)
            exo.T()
            exo.J(sources, 0, startPosition, false)
            // currentKey is set only after the media has been handed to the player.
            snapshot.currentKey = item.key()
            snapshot.awaitingStart = false
            exo.B()
            exo.K(snapshot.playWhenReady)

            do {
                val current = state.value
            } while (!state.h(current, (current as ProgressUiState).copy(errorMessage = null)))

            // Example: with 10 items, index 8 or 9 satisfies index ≥ 8 and triggers loadMore; the
            // following index is always preloaded first.
            snapshot.preload(index + 1)
            if (index >= (state.value as ProgressUiState).items.size - 2) {
                snapshot.loadMore()
            }
            return Unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception becomes the UI error message through ErrorText.of, and
            // errorDetails is cleared.
            val state = snapshot.uiState
            do {
                val current = state.value
            } while (!state.h(
                    current,
                    (current as ProgressUiState).copy(errorMessage = ErrorText.of(e), errorDetails = null),
                )
            )
            return Unit
        }
    }
}

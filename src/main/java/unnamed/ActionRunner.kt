/*
 * Runs one suspend operation on a stored target, chosen by the kind byte, which also decides what
 * the untyped target is cast to. A wrong pairing of kind and target fails with a
 * ClassCastException. Kind 4 suspends until the continuation handed to the controller is resumed,
 * and any kind above 4 falls through to the stream lookup.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

class ActionRunner(private val kind: Byte, private val target: Any) {
    suspend fun run(): Any? {
        val l = target
        return when (kind) {
            0.toByte() -> {
                // A DataStoreLoadTask: a suspend lambda of no argument.
                (l as suspend () -> Any?).invoke()
            }

            1.toByte() -> {
                (l as ScheduleState).load()
                // Gives back Unit rather than whatever load returns, so callers of this kind
                // always get a non-null Unit.
                Unit
            }

            2.toByte() -> {
                (l as SettingsRepository).getServerUrl()
            }

            3.toByte() -> {
                (l as AuthStorage).read()
            }

            4.toByte() -> {
                val controller = l as RefreshController
                // The flag is raised before suspending, so it is already true while the caller
                // waits. Cancelling the caller also cancels the wait.
                controller.state.isRefreshing.value = true

                // Oczekiwanie z możliwością anulowania.
                suspendCancellableCoroutine<Unit> { cont ->
                    controller.job = CompletionHandler.of(cont)
                }
            }

            else -> {
                loadStreams(l as StreamPlayerViewModel)
            }
        }
    }

    private suspend fun loadStreams(l: StreamPlayerViewModel): Any? {
        // Jeśli mamy już pending job, czekam na odpowiedź.
        val deferred = l.pendingJob
        if (deferred != null) {
            // A null awaited result does not end the lookup. It falls through to the current
            // stream.
            val result = deferred.awaitResult() as List<*>?
            if (result != null) return result
        }

        // W przeciwnym razie lista bieżącego strumienia albo pusta lista.
        val currentStream = l.currentStream
        // With no current stream, the result is an empty list rather than null.
        val free = currentStream?.items ?: emptyList<Any>()
        return (free)
    }
}

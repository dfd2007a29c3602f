package unnamed

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Sends the rating to the server. On failure the previous value is restored
 * and an error notice is shown.
 */
internal suspend fun saveVote(session: SyncSession, attempt: Int, target: VoteSummary) {
    try {
        val result = session.repository.api.voteTitle(session.itemId, attempt)
        session.uiState.update { it.copy(votes = result) }
    } catch (e: CancellationException) {
        // Cancellation is not a failed save, so it is rethrown. The vote is not rolled back and no
        // notice is shown.
        throw e
    } catch (e: Exception) {
        session.uiState.update { it.copy(votes = target) }
        // Cancel the previous dismiss timer so it cannot hide this new notice early.
        session.noticeJob?.cancel()
        session.uiState.update {
            it.copy(
                notice = "Не удалось сохранить оценку. Попробуйте ещё раз.",
            )
        }
        session.noticeJob = session.viewModelScope.launch { session.dismissNoticeLater() }
    }
}

/**
 * Refreshes position and duration every 500 ms while the scope is active;
 * every tenth tick also saves the progress.
 */
internal suspend fun CoroutineScope.pollPlayback(viewModel: PlayerViewModel) {
    val player = viewModel.player
    var ticks = 0
    while (isActive) {
        // The delay comes first, so the first update lands 500 ms after start.
        delay(500L)
        viewModel.state.update {
            it.copy(
                positionMs = player.currentPosition.coerceAtLeast(0L),
                durationMs = player.duration.coerceAtLeast(0L),
            )
        }
        ticks++
        if (ticks % 10 == 0) {
            viewModel.saveProgress()
        }
    }
}

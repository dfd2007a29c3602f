/*
 * View model that exposes feed UI state and a shared feed flow, and fetches item collections by id
 * with a one-minute back-off after failures. setRefreshing updates the state flow and then
 * launches ApplyRefreshCoroutine in viewModelScope, and init calls it once with false. loadItems
 * records failure times in a concurrent map keyed by id.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ItemRepository(
    private val api: ContentProvider,
    progress: UserFeedProvider,
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(FeedUiState(null, true, false, null))
    val uiState: StateFlow<FeedUiState> = _uiState.asStateFlow()

    /**
     * Sharing stops 5 seconds after the last subscriber leaves, and the replay expiration of
     * Long.MAX_VALUE keeps the last value cached, so EmptyFeed is seen only before the first
     * emission.
     */
    val sharedFeed = CoroutineBridge(progress.feed, this, 3)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
            initialValue = EmptyFeed,
        )

    private val failureTimestamps = ConcurrentHashMap<Long, Long>()

    init {
        setRefreshing(false)
    }

    fun setRefreshing(refreshing: Boolean) {
        _uiState.update { current ->
            current.copy(
                isLoading = current.activeJob == null,
                isRefreshing = refreshing,
                error = null,
            )
        }
        viewModelScope.launch { ApplyRefreshCoroutine(this@ItemRepository, refreshing).invoke() }
    }

    suspend fun loadItems(id: Long): Collection<*>? {
        // Ids that failed within the last minute are not requested again
        failureTimestamps[id]?.let { failedAt ->
            if (SystemClock.elapsedRealtime() - failedAt < 60000L) {
                return null
            }
        }
        return try {
            val items = api.fetch(id).items
            failureTimestamps.remove(id)
            // An empty list still counts as success and clears the back-off, but it is returned as
            // null.
            items.takeIf { it.isNotEmpty() }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Exception) {
            failureTimestamps[id] = SystemClock.elapsedRealtime()
            null
        }
    }
}

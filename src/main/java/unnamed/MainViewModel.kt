package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The main screen's state: a release the app must install before it goes on (null while none). */
class MainViewModel(updates: SessionManager2) : BaseViewModel() {
    @JvmField val uiState: StateFlow<ReleaseInfo?> = updates.releaseState
}

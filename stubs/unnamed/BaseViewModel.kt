// Stand-in for androidx.lifecycle.ViewModel under the renamed name BaseViewModel (the served
// ViewModel does the work, so viewModelScope is its own).
package unnamed

abstract class BaseViewModel : androidx.lifecycle.ViewModel() {
    /** onCleared under the name the player overrides. */
    open fun release() {}

    override fun onCleared() = release()
}

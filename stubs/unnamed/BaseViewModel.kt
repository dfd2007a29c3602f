// Stand-in for androidx.lifecycle.ViewModel under the renamed name BaseViewModel (the served
// ViewModel does the work, so viewModelScope is its own).
package unnamed

abstract class BaseViewModel : androidx.lifecycle.ViewModel()

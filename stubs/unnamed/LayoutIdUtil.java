// Stand-in for androidx.lifecycle.ViewModelKt.getViewModelScope under the renamed name LayoutIdUtil.
package unnamed;

public final class LayoutIdUtil {
    private LayoutIdUtil() {
    }

    public static kotlinx.coroutines.CoroutineScope viewModelScope(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }
}

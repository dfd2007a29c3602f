// Stand-in for androidx.core.os.BundleKt.bundleOf under the renamed FileUtils2.
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class FileUtils2 {
    /** The details screen's titled list of people (AppComposables.titledList). */
    /** androidx.lifecycle's ViewModel.viewModelScope. */
    public static kotlinx.coroutines.CoroutineScope viewModelScope(androidx.lifecycle.ViewModel viewModel) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
    }

    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    public static kotlinx.coroutines.CoroutineScope getViewModelScope(androidx.lifecycle.ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    public static void titledList(String title, java.util.List list, ActionHandler onClick, Composer composer, int changed) {
        AppComposables.titledList(title, list, onClick, composer);
    }

    /** A Bundle with each pair's second under its first (a String key). */
    public static Bundle bundleOf(DownloadSnapshot[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (DownloadSnapshot pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    /** LayoutIdKt.getLayoutId: a measurable's layout id (the plain renderer keeps no parent data). */
    public static Object e0(zn2 measurable) {
        return null;
    }

    /** The composable that CaptureLambda restarts; its body and first call are not in the tree. */
    public static void render(String name, String path, double ratio, long length, Composer composer, int changed) {
        throw new UnsupportedOperationException("FileUtils2.render: the composable's body is not in the tree");
    }

    /** The text field's handlers applied to its chain (AsyncImageLayer; kept, not run). */
    public static Modifier composed(Modifier modifier, HandlerRegistry handlers) {
        return modifier;
    }
}

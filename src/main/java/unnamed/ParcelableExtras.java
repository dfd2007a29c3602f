package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Typed Parcelable getters of API 34 and later.
 */
public final class ParcelableExtras {
    private ParcelableExtras() {
    }

    /** The Intent held in EXTRA_INTENT, or null when it is missing or of another type. */
    public static Intent getParcelableIntent(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    /** The SparseArray under key whose items are of elementClass, or null. */
    public static <T extends Parcelable> SparseArray<T> getParcelableSparseArray(Bundle bundle, String key, Class<T> elementClass) {
        return bundle.getSparseParcelableArray(key, elementClass);
    }
}

package unnamed;

import android.content.Intent;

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
}

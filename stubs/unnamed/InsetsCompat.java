// Stand-in for androidx.core.view.WindowInsetsCompat (renamed InsetsCompat; androidx.core is not in
// the build): the platform insets, and impl, its root-view bookkeeping.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsCompat {
    public final WindowInsets insets;
    public final InsetsController impl = new InsetsController();

    InsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static InsetsCompat wrap(WindowInsets insets, View view) {
        return new InsetsCompat(insets);
    }
}

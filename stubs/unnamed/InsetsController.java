// Stand-in for WindowInsetsCompat.Impl's root bookkeeping (renamed InsetsController): the root
// insets and view that WindowInsetsHelper sets.
package unnamed;

import android.view.View;

public final class InsetsController {
    public InsetsCompat rootInsets;
    public View rootView;

    public void setRootWindowInsets(InsetsCompat insets) {
        this.rootInsets = insets;
    }

    public void copyRootViewBounds(View view) {
    }

    public void attachRootView(View view) {
        this.rootView = view;
    }

    public void apply() {
    }
}

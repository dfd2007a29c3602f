/*
 * Reads the root view's window insets and wraps them in InsetsCompat, returning null when the view
 * has none, as before it is attached.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static InsetsCompat getRootInsets(View rootView) {
        WindowInsets rootWindowInsets = rootView.getRootWindowInsets();
        InsetsCompat windowInsetsCompat = null;
        if (rootWindowInsets != null) {
            InsetsCompat insets = InsetsCompat.wrap(rootWindowInsets, null);
            InsetsController insetsController = insets.impl;
            // The controller gets the wrapped insets and the root view from getRootView, not the
            // given view, before apply is called.
            insetsController.setRootWindowInsets(insets);
            View rootView2 = rootView.getRootView();
            insetsController.copyRootViewBounds(rootView2);
            insetsController.attachRootView(rootView2);
            insetsController.apply();
            windowInsetsCompat = insets;
        }
        return windowInsetsCompat;
    }
}

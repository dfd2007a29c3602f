package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows and hides the IME through the view's [WindowInsetsController].
 *
 * - [hideInput]: registers a temporary listener while hiding; if it has not fired by then, the
 *   soft input is also hidden through [InputMethodManager.hideSoftInputFromWindow]. Falls back to
 *   the base implementation when there is no controller.
 * - [showInput]: below API 33 the [InputMethodManager] is queried first; the IME is then shown
 *   through the controller, if any, and the base implementation always runs afterwards.
 */
public final class ImeVisibilityController extends ViewInsetsBase {
    public View view;

    @Override
    public final void hideInput() {
        View view = this.view;
        WindowInsetsController controller;
        if (view != null) {
            controller = view.getWindowInsetsController();
        } else {
            controller = null;
        }
        if (controller != null) {
            // Only a callback made while the listener is being registered can have set this flag
            // by the check below, because nothing else runs in between.
            AtomicBoolean isChangedOccurred = new AtomicBoolean(false);
            InsetsFlagListener listener = new InsetsFlagListener(isChangedOccurred);
            controller.addOnControllableInsetsChangedListener(listener);
            // If the listener has not fired, the soft input is also hidden through
            // InputMethodManager before the controller hides the IME.
            if (!isChangedOccurred.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method"))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before the hide, so it never outlives this call.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached when there is no view or the view has no insets controller.
        super.hideInput();
    }

    @Override
    public final void showInput() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController controller;
        if (view != null) {
            controller = view.getWindowInsetsController();
        } else {
            controller = null;
        }
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
        // Runs whether or not a controller showed the IME.
        super.showInput();
    }

    public ImeVisibilityController(Object target, byte variant) {
        super(target, variant);
    }
}

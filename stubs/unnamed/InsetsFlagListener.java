// Stand-in for the controllable-insets listener that ImeVisibilityController registers while it
// hides the keyboard: a call sets the flag.
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsFlagListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean flag;

    public InsetsFlagListener(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        flag.set(true);
    }
}

// Stand-in for two library bases under the one renamed name ViewInsetsBase: the soft-keyboard
// controller that ImeVisibilityController extends (showInput, hideInput; the plain host has no
// keyboard, so the base does nothing), and the fling calculator's density holder.
package unnamed;

public class ViewInsetsBase {
    public final Object target;
    public final byte variant;

    public ViewInsetsBase(Object target, byte variant) {
        this.target = target;
        this.variant = variant;
    }

    public ViewInsetsBase(DensityProvider density) {
        this(density, (byte) 0);
    }

    public void hideInput() {
    }

    public void showInput() {
    }
}

/*
 * Reads the platform scroll friction once at class load and remembers a fling helper in the
 * composer, reusing it across recompositions.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingDefaults {
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final FlingHelper rememberFlingHelper(UiComposer composer) {
        DensityProvider densityProvider = (DensityProvider) composer.consume(LocalMeasurable.density);
        boolean densityChanged = composer.changedPrimitive(densityProvider.getDensity());
        Object obj = composer.rememberedValue();
        // A helper is built on the first run, when the slot still holds EMPTY, or when the current
        // density value differs from the one last seen; otherwise the stored helper is returned
        // unchanged.
        if (densityChanged || obj == ComposerDefaults.EMPTY) {
            ViewInsetsBase insets = new ViewInsetsBase(densityProvider);
            obj = new FlingHelper(insets);
            composer.updateRememberedValue(obj);
        }
        return (FlingHelper) obj;
    }
}

// Stand-in for the painter sizing that ScaledPainterContent calls (renamed LayoutUtils): the
// intrinsic size scaled to fit inside (FIT) or cover (CROP) the bounds, times factor; without an
// intrinsic size, the bounds.
package unnamed;

public final class LayoutUtils {
    /** Updater.set under ActionLambda's name. */
    public static void applyUpdate(NodeSetter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** The key-hash step between a node's setters (NodeUpdater.syncKeyHash). */
    public static void finishNodeUpdate(Composer composer) {
        NodeUpdater.syncKeyHash(composer);
    }

    /** Spacer: an empty node. */
    public static void spacer(Composer composer, UiModifier modifier) {
        NodeUpdater.emit(composer, new LayoutPolicy("Spacer"), modifier, () -> { });
    }

    public static ScaledSize computeScaledSize(float maxWidth, float maxHeight, float intrinsicWidth, float intrinsicHeight, FitMode mode, float factor) {
        if (!(intrinsicWidth > 0.0f) || !(intrinsicHeight > 0.0f)) {
            return new ScaledSize(maxWidth, maxHeight);
        }
        float scaleX = maxWidth / intrinsicWidth;
        float scaleY = maxHeight / intrinsicHeight;
        float scale = (mode == FitMode.FIT ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY)) * factor;
        return new ScaledSize(intrinsicWidth * scale, intrinsicHeight * scale);
    }
}

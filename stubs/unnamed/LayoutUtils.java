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

    /** Updater.set under the sources screen's name. */
    public static void update(NodeSetter setter, Composer composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    public static void commitKeyHash(Composer composer) {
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

    // Padding, clip and content padding as the library and settings screens call them: kept, not
    // measured.
    public static UiModifier padding(UiModifier modifier, float all) {
        return modifier;
    }

    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical) {
        return modifier;
    }

    public static UiModifier paddingEach(UiModifier modifier, float start, float top, float end, float bottom) {
        return modifier;
    }

    public static UiModifier paddingDefaults(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier;
    }

    public static UiModifier clip(UiModifier modifier, ShapeSpec shape) {
        return modifier;
    }

    static Insets contentPadding(float all, int mask) {
        return new Insets(all, all, all, all);
    }

    /** The app's empty-list message: the text centred in the screen. */
    public static void emptyMessage(String text, Object modifier, Object icon, Object action, Composer composer, int changed, int mask) {
        NodeUpdater.emit(composer, new LayoutPolicy("Box"), null, () -> Texts.text(text, null, 0L, null, 0L, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 0));
    }
}

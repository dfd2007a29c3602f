package unnamed;

/** The player's image settings panel's values: the resize mode and the scale (a factor, 0.5 to 2). */
public final class ImageSettings {
    public final ResizeMode resizeMode;
    public final float scale;

    public ImageSettings(ResizeMode resizeMode, float scale) {
        this.resizeMode = resizeMode;
        this.scale = scale;
    }
}

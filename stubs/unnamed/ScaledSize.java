// Stand-in for the size LayoutUtils.computeScaledSize gives (renamed ScaledSize), in Dp.
package unnamed;

public final class ScaledSize {
    public final float width;
    public final float height;

    public ScaledSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}

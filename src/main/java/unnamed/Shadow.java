/*
 * Immutable value made of a blur radius, a color and an offset, with color and offset stored as
 * longs. Default uses zero blur, zero offset and the color from n65.g.
 */
package unnamed;

public final class Shadow {
    public static final Shadow Default = new Shadow(0.0f, n65.g(4278190080L), 0L);

    public final long color;
    public final float blurRadius;
    public final long offset;

    /**
     * Parameters come in blur, color, offset order, which differs from the field order, so callers
     * must pass blurRadius first.
     */
    public Shadow(float blurRadius, long color, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Shadow)) {
                return false;
            } else {
                Shadow that = (Shadow) other;
                int colorConstant = e60.h;
                // Two shadows are equal only when all three fields match: color through t75.a,
                // offset through y23.c and blurRadius through float ==.
                if (t75.a(this.color, that.color) && y23.c(this.offset, that.offset) && this.blurRadius == that.blurRadius) {
                    return true;
                }

                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int colorConstant = e60.h;
        // Starts from Long.hashCode(color) * 31, folds in the offset through uz1.c with 31, and
        // then adds the blur radius hash.
        return Float.hashCode(this.blurRadius) + (uz1.c(Long.hashCode(this.color) * 31, 31, this.offset));
    }

    @Override
    public String toString() {
        return al3.o("Shadow(color=", e60.h(this.color), ", offset=", y23.h(this.offset), ", blurRadius=").append(this.blurRadius).append(')').toString();
    }
}

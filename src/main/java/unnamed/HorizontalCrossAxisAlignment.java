/*
 * Adapts a horizontal alignment for cross-axis use. Equality, hashing and the string form all
 * depend only on the wrapped alignment, and n forwards the offset calculation to it.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends da0 {
    public final HorizontalAlignment horizontal;

    public HorizontalCrossAxisAlignment(gp horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        HorizontalCrossAxisAlignment horizontalCrossAxisAlignment = (HorizontalCrossAxisAlignment) obj;
        return ObjectsUtil.areEqual(this.horizontal, horizontalCrossAxisAlignment.horizontal);
    }

    @Override
    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ')';
    }

    /**
     * The arguments reach align in swapped order, with space before size.
     */
    @Override
    public final int n(int size, int space, t62 layoutDirection) {
        return this.horizontal.align(space, size, layoutDirection);
    }
}

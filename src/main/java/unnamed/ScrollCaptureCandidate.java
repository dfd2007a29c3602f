/*
 * Immutable record of a scroll node found for scroll capture, with its depth, viewport bounds and
 * layout coordinates.
 */
package unnamed;

public final class ScrollCaptureCandidate
{
    public final ScrollNode node;
    public final int depth;
    public final RectInt viewportBounds;
    public final Coordinates coordinates;

    public ScrollCaptureCandidate(final ScrollNode node, final int depth, final RectInt viewportBounds, final Coordinates coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBounds;
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        // The bounds are labelled viewportBoundsInWindow in this text, unlike the field name.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}

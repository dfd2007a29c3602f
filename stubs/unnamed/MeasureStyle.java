// Stand-in for a pager's measure result (renamed MeasureStyle): the values MeasureUtils reads (item
// size, gap, offset, padding, orientation and the measured size).
package unnamed;

public final class MeasureStyle {
    public final int size;
    public final int gap;
    public final int offset;
    public final e63 orientation;
    public final int padding;
    public final long viewportSize;

    public MeasureStyle(int size, int gap, int offset, e63 orientation, int padding, int afterPadding, int beyondBounds, e94 modifier, Spacing alignment, bw arrangement, NoneSpec snap, long viewportSize) {
        this.size = size;
        this.gap = gap;
        this.offset = offset;
        this.orientation = orientation;
        this.padding = padding;
        this.viewportSize = viewportSize;
    }

    public long measuredSize() {
        return viewportSize;
    }
}

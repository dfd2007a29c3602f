// Stand-in for the media3 segment base class under the renamed name BaseSegment (unidentified):
// its source, start and end, and copy(), which each segment kind gives.
package unnamed;

public abstract class BaseSegment {
    public final SegmentSource source;
    public final long startUs;
    public final long endUs;

    public BaseSegment(SegmentSource source, long startUs, long endUs) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public abstract BaseSegment copy();
}

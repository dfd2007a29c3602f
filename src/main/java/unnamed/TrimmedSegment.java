/*
 * Segment that adds start and end times to the base segment's bounds; copy rebuilds it from the
 * same source and four values.
 */
package unnamed;

public final class TrimmedSegment extends BaseSegment {
    public final long startTimeUs;
    public final long endTimeUs;

    public TrimmedSegment(SegmentSource segmentSource, long startUs, long endUs, long startTimeUs, long endTimeUs) {
        super(segmentSource, startUs, endUs);
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    @Override // BaseSegment
    public final BaseSegment copy() {
        // The copy keeps every field.
        return new TrimmedSegment(source, startUs, endUs, startTimeUs, endTimeUs);
    }
}

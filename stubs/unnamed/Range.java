// Stand-in for kotlin.ranges.ClosedFloatingPointRange (rangeTo on floats; renamed Range): a RangeBounds (ClosedRange).
package unnamed;

public final class Range implements RangeBounds {
    public final float start;
    public final float endInclusive;

    public Range(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }
}

// Stand-in for kotlin.ranges.ClosedRange under the renamed name RangeBounds. No member of it is
// called.
package unnamed;

public interface RangeBounds {
}

// Stand-in for okio's SegmentPool under the renamed name SegmentRecycler. It keeps no pool: a
// recycled segment is left to the garbage collector.
package unnamed;

public final class SegmentRecycler {
    public static void recycle(BufferSegment segment) {
    }
}

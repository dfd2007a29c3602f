// Stand-in for okio's Segment under the renamed name BufferSegment. okio's segments are internal
// to okio and the first-commit copies (InflaterSource) write their fields directly, so this is the
// same structure: 8192 bytes, the readable part from pos to limit, in a circular list.
package unnamed;

public final class BufferSegment {
    public static final int SIZE = 8192;

    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public BufferSegment next;
    public BufferSegment prev;

    /** Unlinks this segment from its list and returns the next one, or null if it was the only one. */
    public BufferSegment pop() {
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}

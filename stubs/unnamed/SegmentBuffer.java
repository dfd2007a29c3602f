// Stand-in for okio's Buffer under the renamed name SegmentBuffer: a circular list of segments
// from head, size bytes in all. The first-commit copies (InflaterSource) write head, size and the
// segments directly, so okio's own Buffer, whose segments are internal, can't take their place.
package unnamed;

public final class SegmentBuffer {
    public BufferSegment head;
    public long size;

    /** The tail segment if it has minimumCapacity bytes free, else a new segment appended. */
    public BufferSegment writableSegment(int minimumCapacity) {
        if (head == null) {
            head = new BufferSegment();
            head.next = head;
            head.prev = head;
            return head;
        }
        BufferSegment tail = head.prev;
        if (tail.limit + minimumCapacity <= BufferSegment.SIZE) {
            return tail;
        }
        BufferSegment segment = new BufferSegment();
        segment.prev = tail;
        segment.next = head;
        tail.next = segment;
        head.prev = segment;
        return segment;
    }

    /** Drops byteCount bytes from the front; the caller makes sure there are that many. */
    public void skip(long byteCount) {
        while (byteCount > 0) {
            int n = (int) Math.min(byteCount, head.limit - head.pos);
            size -= n;
            byteCount -= n;
            head.pos += n;
            if (head.pos == head.limit) {
                BufferSegment done = head;
                head = done.pop();
                SegmentRecycler.recycle(done);
            }
        }
    }
}

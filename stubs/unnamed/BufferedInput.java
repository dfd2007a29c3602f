// Stand-in for okio's RealBufferedSource under the renamed name BufferedInput: buffer holds what
// was read ahead from source.
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class BufferedInput {
    public final SegmentBuffer buffer = new SegmentBuffer();
    public final ByteSource source;
    public boolean closed;

    public BufferedInput(ByteSource source) {
        this.source = source;
    }

    /** True when the buffer is empty and the source has nothing more. */
    public boolean exhausted() throws IOException {
        if (closed) throw new IllegalStateException("closed");
        return buffer.size == 0 && source.read(buffer, BufferSegment.SIZE) == -1;
    }

    public void skip(long byteCount) throws IOException {
        if (closed) throw new IllegalStateException("closed");
        while (byteCount > 0) {
            if (buffer.size == 0 && source.read(buffer, BufferSegment.SIZE) == -1) {
                throw new EOFException();
            }
            long n = Math.min(byteCount, buffer.size);
            buffer.skip(n);
            byteCount -= n;
        }
    }

    public void close() {
        if (closed) return;
        closed = true;
        source.close();
        buffer.head = null;
        buffer.size = 0;
    }
}

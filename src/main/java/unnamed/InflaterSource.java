/*
 * Byte source that decompresses data from a buffered upstream into a segmented buffer using a
 * java.util.zip.Inflater. read feeds the inflater directly from the upstream buffer's head segment
 * and inflates into the sink's writable tail segment. It then skips only the input bytes the
 * inflater actually consumed, tracking the rest in inputRemaining. close ends the inflater and
 * closes the upstream, once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements ByteSource {
    public boolean closed;
    public final Inflater inflater;
    /**
     * Bytes from the last setInput that the inflater has not yet consumed; after each inflate the
     * difference is skipped from upstream.
     */
    public int inputRemaining;
    public final BufferedInput upstream;

    public InflaterSource(BufferedInput upstream, Inflater inflater) {
        this.upstream = upstream;
        this.inflater = inflater;
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            while (byteCount >= 0L) {
                if (!this.closed) {
                    long inflated;
                    if (byteCount != 0L) {
                        try {
                            BufferSegment segment = sink.writableSegment(1);
                            // At most the free space of one segment is filled per call. For
                            // example, byteCount 100000 with a segment limit of 8000 inflates at
                            // most 192 bytes.
                            int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
                            // feed the inflater with the upstream buffer's head segment
                            if (this.inflater.needsInput() && !this.upstream.exhausted()) {
                                BufferSegment head = this.upstream.buffer.head;
                                int limit = head.limit;
                                int pos = head.pos;
                                int remaining = this.inputRemaining = limit - pos;
                                this.inflater.setInput(head.data, pos, remaining);
                            }
                            int inflate = this.inflater.inflate(segment.data, segment.limit, toRead);
                            int pending = this.inputRemaining;
                            if (pending != 0) {
                                // Consumed bytes are the pending count minus getRemaining after
                                // inflate. For example, with 500 given and 120 left, 380 are
                                // skipped upstream and 120 stay pending.
                                int consumed = pending - this.inflater.getRemaining();
                                this.inputRemaining -= consumed;
                                this.upstream.skip(consumed);
                            }
                            if (inflate > 0) {
                                segment.limit += inflate;
                                long size = sink.size;
                                inflated = inflate;
                                sink.size = size + inflated;
                            } else {
                                // A tail segment that received nothing and holds no data is popped
                                // and recycled, so the sink keeps no empty segment.
                                if (segment.pos == segment.limit) {
                                    sink.head = segment.pop();
                                    SegmentRecycler.recycle(segment);
                                }
                                inflated = 0L;
                            }
                        } catch (DataFormatException e) {
                            throw new IOException(e);
                        }
                    } else {
                        inflated = 0L;
                    }
                    if (inflated > 0L) {
                        return inflated;
                    }
                    // No output was produced. If the stream is neither finished nor waiting for a
                    // dictionary, more input is needed, and an exhausted upstream at that point
                    // means the compressed data was cut short.
                    if (!this.inflater.finished() && !this.inflater.needsDictionary()) {
                        if (this.upstream.exhausted()) {
                            throw new EOFException("source exhausted prematurely");
                        }
                        continue;
                    }
                    // -1 signals the end once the inflater is finished or needs a dictionary.
                    return -1L;
                }
                // Reading after close goes to illegalState; the 0 return is reached only if that
                // call returns.
                Assertions.illegalState("closed");
                return 0L;
            }
            Assertions.illegalArgument(StringBuilderUtils.concat("byteCount < 0: ", byteCount));
            return 0L;
        } catch (Throwable undeclared) {
            // IOException and EOFException are checked exceptions. The generic rethrow helper
            // passes them on unchanged from a method that declares none.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final IoTimeout timeout() {
        // The timeout is taken from the upstream's underlying source.
        return this.upstream.source.timeout();
    }

    @Override
    public final void close() {
        // Repeat calls do nothing, so the inflater is ended and the upstream closed only once.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.upstream.close();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

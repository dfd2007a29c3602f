// Stand-in for okio's Source (okio.Source) under the renamed name ByteSource: reads up to
// byteCount bytes into sink and returns how many, or -1 at the end.
package unnamed;

import java.io.IOException;

public interface ByteSource {
    long read(SegmentBuffer sink, long byteCount) throws IOException;

    IoTimeout timeout();

    void close();
}

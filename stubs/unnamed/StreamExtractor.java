// Stand-in for media3's Extractor under the renamed name StreamExtractor.
package unnamed;

import java.io.IOException;

public interface StreamExtractor {
    void init(LayoutScope output);

    boolean sniff(StreamInput input);

    int read(StreamInput input, SeekPosition seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}

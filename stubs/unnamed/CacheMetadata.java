// Stand-in for media3's CacheFileMetadataIndex under the renamed name CacheMetadata.
package unnamed;

import java.io.IOException;

public interface CacheMetadata {
    void record(long length, long lastTouchTimestamp, String name) throws IOException;
}

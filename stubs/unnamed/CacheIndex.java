// Stand-in for media3's CachedContentIndex under the renamed name CacheIndex.
package unnamed;

import java.io.IOException;

public interface CacheIndex {
    CacheContent lookup(String key);

    String keyForId(int id);

    void store() throws IOException;
}

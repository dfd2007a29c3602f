// Stand-in for media3's CachedContent under the renamed name CacheContent.
package unnamed;

import androidx.media3.datasource.cache.ContentMetadata;

public abstract class CacheContent {
    public int id;
    public ContentMetadata metadata;

    public abstract boolean isLocked(long position, long length);
}

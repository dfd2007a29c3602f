// Stand-in for media3's ContentMetadata.getContentLength under the renamed name MetadataUtils.
package unnamed;

import androidx.media3.datasource.cache.ContentMetadata;

public final class MetadataUtils {
    private MetadataUtils() {
    }

    public static long contentLength(ContentMetadata metadata) {
        return ContentMetadata.getContentLength(metadata);
    }
}

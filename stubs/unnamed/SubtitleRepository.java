// Stand-in for coil3's SingletonImageLoader and ImageRequest builder under the renamed name
// SubtitleRepository. coil is not in the build, so both throw.
package unnamed;

import android.content.Context;

public final class SubtitleRepository {
    public static final Provider PROVIDER = new Provider();

    private SubtitleRepository() {
    }

    public static SubtitleRequest createRequest(Context context, String data, String key, DefaultOption option) {
        throw new UnsupportedOperationException("coil is not in the build");
    }

    /** SingletonImageLoader.get. */
    public static final class Provider {
        public SubtitleStore get(Context context) {
            throw new UnsupportedOperationException("coil is not in the build");
        }
    }
}

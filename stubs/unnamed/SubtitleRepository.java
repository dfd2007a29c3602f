// Stand-in for coil3's SingletonImageLoader and ImageRequest builder under the renamed name
// SubtitleRepository. The loader is coil's singleton; what a request is built from (the pair and
// the builder lambda DefaultOption) is not in the tree and nothing builds one, so that throws.
package unnamed;

import android.content.Context;

public final class SubtitleRepository {
    public static final Provider PROVIDER = new Provider();

    private SubtitleRepository() {
    }

    public static SubtitleRequest createRequest(Context context, String data, String key, DefaultOption option) {
        throw new UnsupportedOperationException("the tree does not hold how this request is built");
    }

    /** SingletonImageLoader.get: the app's loader, in the store that enqueues to it. */
    public static final class Provider {
        private SubtitleStore store;

        public synchronized SubtitleStore get(Context context) {
            coil3.ImageLoader loader = coil3.SingletonImageLoader.get(context);
            if (store == null || store.loader != loader) {
                store = new SubtitleStore(loader);
            }
            return store;
        }
    }
}

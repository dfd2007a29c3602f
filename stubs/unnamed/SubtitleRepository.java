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

    /**
     * SingletonImageLoader.get: the app's loader (the application's createImageLoader, once per
     * application, as the tests start several in one process), in the store that enqueues to it.
     */
    public static final class Provider {
        private SubtitleStore store;
        private Context application;

        public synchronized SubtitleStore get(Context context) {
            Context app = context.getApplicationContext();
            if (store == null || application != app) {
                store = new SubtitleStore(app instanceof ComponentSource ? ((ComponentSource) app).createImageLoader(app) : coil3.SingletonImageLoader.get(context));
                application = app;
            }
            return store;
        }

        /** The loader as the screens call it (FetcherOptions). */
        public FetcherOptions images(Context context) {
            coil3.ImageLoader loader = get(context).loader;
            return loader instanceof FetcherOptions ? (FetcherOptions) loader : new FetcherOptions(loader);
        }
    }
}

package unnamed;

import app.videolist.core.data.library.LibraryDatabase;

/**
 * A merged lambda class of lazy initializers: kind picks the body and owner is what it captured.
 * Kind 5 builds the library DAO for its database. Kind 29 is the saved-state handles provider's:
 * the owner's SavedStateHandlesVM (HandlesHolder), made in its view-model store under the
 * library's key. Kind 13 is the image loader's disk cache (coil's network fetcher), kind 18 the
 * application's image memory cache (a quarter of the app's memory, as coil's default). The other
 * kinds come with the files that use them.
 */
public final class ImageFetcherCallback implements kotlin.jvm.functions.Function0<Object> {
    public final Object owner;
    public final byte kind;

    public ImageFetcherCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return new WatchDao((LibraryDatabase) owner);
            case 13:
                return ((FetcherOptions) owner).getDiskCache();
            case 18:
                return new coil3.memory.MemoryCache.Builder().maxSizePercent((android.content.Context) owner, 0.25).build();
            case 29: {
                ViewModelHost host = (ViewModelHost) owner;
                ModelProvider provider = new ModelProvider(host.getViewModelStore(), new ViewModelFactory(host, (byte) 1), CreationDefaults.defaultExtras(host));
                return provider.get(ClassRefs.of(HandlesHolder.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
            }
            default:
                throw new IllegalStateException("ImageFetcherCallback kind " + kind);
        }
    }
}

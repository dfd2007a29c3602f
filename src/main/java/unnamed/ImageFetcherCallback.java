package unnamed;

import app.videolist.core.data.library.LibraryDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Several lazy initializers in one class; kind picks the body and owner is what it captured.
 * Kind 5 builds the library DAO for its database.
 */
public final class ImageFetcherCallback implements Function0<Object> {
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
            default:
                throw new UnsupportedOperationException("ImageFetcherCallback kind " + kind + " is not in the build yet");
        }
    }
}

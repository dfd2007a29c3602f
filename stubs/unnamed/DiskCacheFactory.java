// Stand-in for a merged lambda class under the renamed name DiskCacheFactory. Kind 0 is the image
// loader's disk cache: coil's DiskCache in the context's cache folder (image_cache, as coil names
// its own), of coil's default size.
package unnamed;

import android.content.Context;

public final class DiskCacheFactory implements kotlin.jvm.functions.Function0<Object> {
    public final Context context;
    public final byte kind;

    public DiskCacheFactory(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("DiskCacheFactory kind " + kind);
        }
        return new coil3.disk.DiskCache.Builder().directory(okio.Path.get(new java.io.File(context.getCacheDir(), "image_cache"))).build();
    }
}

// Stand-in for coil3's ImageLoader.Builder under the renamed name ImageLoaderBuilder: what
// PhoneApplication.createImageLoader sets (the disk and memory cache lazies, and the extras in
// configHolder, where StringUtils2.KEY holds the crossfade) goes to the real builder in build().
// build() also registers the first commit's decoder (ImageFrameDecoder, the app's copy of coil's
// BitmapFactoryDecoder, made through a ValueTransform) as coil's loader registers its own, and the
// first commit's HttpImageFetcherFactory for http and https.
package unnamed;

import android.content.Context;

import coil3.decode.Decoder;
import coil3.decode.ExifOrientationStrategy;
import coil3.disk.DiskCache;
import coil3.memory.MemoryCache;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class ImageLoaderBuilder {
    public final Context context;
    public kotlin.Lazy diskCacheProvider;
    public kotlin.Lazy fetcherCallbackProvider;
    public final Object configHolder = new ConfigHolder();

    public ImageLoaderBuilder(Context context) {
        this.context = context;
    }

    public FetcherOptions build() {
        coil3.ImageLoader.Builder builder = new coil3.ImageLoader.Builder(context);
        kotlin.Lazy diskCache = diskCacheProvider;
        kotlin.Lazy memoryCache = fetcherCallbackProvider;
        builder.diskCache(() -> (DiskCache) diskCache.getValue());
        builder.memoryCache(() -> (MemoryCache) memoryCache.getValue());
        Object transition = ((ConfigHolder) configHolder).values.get(StringUtils2.KEY);
        if (transition != null) {
            coil3.request.ImageRequests_androidKt.transitionFactory(builder, ((SizeLimiter) transition).factory);
        }
        // coil's default: four stream decodes at once
        Semaphore decodes = SemaphoreKt.Semaphore(4, 0);
        ValueTransform frames = (source, options) -> new ImageFrameDecoder(source, options.options, decodes, ExifOrientationStrategy.RESPECT_PERFORMANCE);
        // http and https go through the first commit's HttpImageFetcherFactory (ahead of coil's
        // service-loaded OkHttp fetcher), its client LocalDefaults kind 29
        builder.components(new coil3.ComponentRegistry.Builder()
                .add(new HttpImageFetcherFactory(new LocalDefaults((byte) 29)), kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(coil3.Uri.class))
                .add((Decoder.Factory) (result, options, loader) -> continuation -> frames.apply(result.getSource(), new FetcherContext(options)).decode(continuation))
                .build());
        return new FetcherOptions(builder.build());
    }
}

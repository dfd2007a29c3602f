// Stand-in for coil3's SingletonImageLoader.Factory under the renamed name ComponentSource: the
// application makes the singleton loader (SubtitleRepository.PROVIDER) with createImageLoader.
package unnamed;

import android.content.Context;

public interface ComponentSource extends coil3.SingletonImageLoader.Factory {
    FetcherOptions createImageLoader(Context context);

    @Override
    default coil3.ImageLoader newImageLoader(Context context) {
        return createImageLoader(context);
    }
}

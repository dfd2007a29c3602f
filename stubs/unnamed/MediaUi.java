// Stand-in for coil-compose's Image.asPainter(context, filterQuality) under the renamed name
// MediaUi.toUi: the painter of a coil image.
package unnamed;

import android.content.Context;

public final class MediaUi {
    private MediaUi() {
    }

    public static l83 toUi(coil3.Image image, Context context, int filterQuality) {
        return new l83(image);
    }
}

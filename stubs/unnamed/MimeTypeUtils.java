// Stand-in for media3's MimeTypes.normalizeMimeType under the renamed name MimeTypeUtils.video.
package unnamed;

public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    public static String video(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}

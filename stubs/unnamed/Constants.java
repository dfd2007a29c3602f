// Stand-in for media3's Util constants and helpers under the renamed name Constants, handing on
// to media3's Util.
package unnamed;

public final class Constants {
    public static final String DEVICE = androidx.media3.common.util.Util.DEVICE;
    /** The log tag of the MPEG-2 reader (media3's H262Reader). */
    public static final String TAG = "H262Reader";
    /** The device line media3 logs with (Util.DEVICE_DEBUG_INFO). */
    public static final String info = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;

    private Constants() {
    }

    /** A handler on the current thread's looper (media3's Util.createHandlerForCurrentLooper). */
    public static android.os.Handler createHandler(android.os.Handler.Callback callback) {
        return androidx.media3.common.util.Util.createHandlerForCurrentLooper(callback);
    }

    /** media3's Util.closeQuietly. */
    public static void closeSilently(java.io.Closeable closeable) {
        androidx.media3.common.util.Util.closeQuietly(closeable);
    }
}

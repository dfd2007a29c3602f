// Stand-in for media3's Util constants and helpers under the renamed name Constants, handing on
// to media3's Util.
package unnamed;

public final class Constants {
    public static final String DEVICE = androidx.media3.common.util.Util.DEVICE;

    private Constants() {
    }

    /** A handler on the current thread's looper (media3's Util.createHandlerForCurrentLooper). */
    public static android.os.Handler createHandler(android.os.Handler.Callback callback) {
        return androidx.media3.common.util.Util.createHandlerForCurrentLooper(callback);
    }
}

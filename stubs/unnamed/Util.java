// Stand-in for media3's Util under the same simple name, handing on to it.
package unnamed;

public final class Util {
    private Util() {
    }

    public static long msToUs(long timeMs) {
        return androidx.media3.common.util.Util.msToUs(timeMs);
    }

    /** The Bundle field key of an index (media3's Util.intToStringMaxRadix). */
    public static String warmUp(int index) {
        return androidx.media3.common.util.Util.intToStringMaxRadix(index);
    }

    public static String getTrackTypeString(int trackType) {
        return androidx.media3.common.util.Util.getTrackTypeString(trackType);
    }
}

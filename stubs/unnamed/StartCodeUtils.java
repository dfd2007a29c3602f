// Stand-in for media3's NalUnitUtil under the renamed name StartCodeUtils, handing on to it.
package unnamed;

import androidx.media3.container.NalUnitUtil;

public final class StartCodeUtils {
    private StartCodeUtils() {
    }

    public static void clearPrefixFlags(boolean[] prefixFlags) {
        NalUnitUtil.clearPrefixFlags(prefixFlags);
    }

    public static int findNalUnit(byte[] data, int startOffset, int endOffset, boolean[] prefixFlags) {
        return NalUnitUtil.findNalUnit(data, startOffset, endOffset, prefixFlags);
    }

    public static int unescapeStream(int limit, byte[] data) {
        return NalUnitUtil.unescapeStream(data, limit);
    }
}

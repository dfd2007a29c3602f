// Stand-in for the Compose draw helper that QueryDispatcher mode 13 calls (renamed
// FlagsUtil.drawBar). The Compose stand-in draws nothing, so neither does this.
package unnamed;

public final class FlagsUtil {
    private FlagsUtil() {
    }

    public static void drawBar(wz0 scope, long color, float minSize, float borderWidth) {
    }

    /** Compose's updateChangedFlags: a restart lambda's changed flags as the next call takes them. */
    public static int updateChangedFlags(int flags) {
        int low = flags & 0x12492492;
        int high = flags & 0x24924924;
        return (flags & ~(0x12492492 | 0x24924924)) | low | (high >> 1) | ((low << 1) & high);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int u(int flags) {
        return updateChangedFlags(flags);
    }

    public static int flagsOf(int flags) {
        return updateChangedFlags(flags);
    }
}

// Stand-in for the Compose draw helper that QueryDispatcher mode 13 calls (renamed
// FlagsUtil.drawBar). The Compose stand-in draws nothing, so neither does this.
package unnamed;

public final class FlagsUtil {
    private FlagsUtil() {
    }

    public static void drawBar(wz0 scope, long color, float minSize, float borderWidth) {
    }
}

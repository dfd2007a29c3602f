// Stand-in for the Compose draw helper that QueryDispatcher mode 13 calls (renamed
// FlagsUtil.drawBar). Called members only; the Compose stand-in gives it a body.
package unnamed;

public final class FlagsUtil {
    private FlagsUtil() {
    }

    public static void drawBar(wz0 scope, long color, float minSize, float borderWidth) {
        throw new UnsupportedOperationException("FlagsUtil.drawBar comes with the Compose stand-in");
    }
}

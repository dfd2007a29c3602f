// Stand-in for androidx.compose.ui.graphics.Color's companion (obfuscated e60): h is its toString.
package unnamed;

public final class e60 {
    /** Color.Black and Color.White (packed). */
    public static final long b = 0xFF000000L << 32;
    public static final long c = 0xFFFFFFFFL << 32;

    public static int h;

    public static String h(long color) {
        return "Color(" + Long.toHexString(color >>> 32) + ")";
    }
}

// Stand-in for androidx.compose.ui.graphics.Color's companion (obfuscated e60): h is its toString.
package unnamed;

public final class e60 {
    public static int h;

    public static String h(long color) {
        return "Color(" + Long.toHexString(color >>> 32) + ")";
    }
}

// Stand-in for androidx.compose.ui.graphics.Color's equals on packed values (obfuscated t75.a).
package unnamed;

public final class t75 {
    public static boolean a(long a, long b) {
        return a == b;
    }
}

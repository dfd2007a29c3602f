// Stand-in for androidx.compose.ui.internal's precondition failure under the obfuscated name ky1.a.
package unnamed;

public final class ky1 {
    public static void a(String message) {
        throw new IllegalStateException(message);
    }

    /** The same failure under the name FormatHelper kind 15 calls. */
    public static void b(String message) {
        a(message);
    }
}

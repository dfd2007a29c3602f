// Stand-in for androidx.compose.ui.unit.ConstraintsKt.Constraints$default under the obfuscated name
// zc0.b. The plain renderer does not measure: its constraints carry no bounds (see yc0).
package unnamed;

public final class zc0 {
    public static long b(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        return 0L;
    }
}

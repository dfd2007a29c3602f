// Stand-in for androidx.compose.ui.layout.Placeable under the obfuscated name od3: its measured
// width (a) and height (b), and d0, the position of an alignment line (none here).
package unnamed;

public abstract class od3 {
    public int a;
    public int b;

    public int d0(z4 line) {
        return Integer.MIN_VALUE;
    }
}

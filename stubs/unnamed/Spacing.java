// Stand-in for androidx.compose.foundation.layout.Arrangement's merged classes under the renamed
// name Spacing (kind 2 in MeasureUtils; a value only here).
package unnamed;

public class Spacing {
    public final byte kind;

    public Spacing(byte kind) {
        this.kind = kind;
    }
}

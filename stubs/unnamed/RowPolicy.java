// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy (renamed RowPolicy).
package unnamed;

public final class RowPolicy extends LayoutPolicy {
    public RowPolicy() {
        super("Row");
    }
}

// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy (renamed ColumnPolicy).
package unnamed;

public final class ColumnPolicy extends LayoutPolicy {
    public ColumnPolicy() {
        super("Column");
    }
}

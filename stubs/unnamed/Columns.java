// Stand-in for androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy (renamed
// Columns.measurePolicy).
package unnamed;

public final class Columns {
    /**
     * Arrangement and alignment are ignored here, where Compose's policy lays children out by
     * them.
     */
    public static ColumnPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnPolicy();
    }
}

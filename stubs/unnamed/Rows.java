// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy (renamed Rows.measurePolicy).
package unnamed;

public final class Rows {
    /**
     * Arrangement and alignment are ignored here, unlike Compose's rowMeasurePolicy, whose policy
     * depends on them.
     */
    public static RowPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new RowPolicy();
    }
}

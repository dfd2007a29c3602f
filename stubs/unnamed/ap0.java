// Stand-in for androidx.compose.foundation.pager.PagerState under the obfuscated name ap0: G is its
// Saver, F the state of its page count.
package unnamed;

public abstract class ap0 {
    public static mz3 G;
    public SnapshotMutableState F;

    /** currentPage (the plain renderer keeps no pager position). */
    public int k() {
        throw new UnsupportedOperationException("PagerState.currentPage");
    }
}

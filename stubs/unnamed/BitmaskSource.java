// Stand-in for androidx.compose.runtime.snapshots.SnapshotIdSet (renamed BitmaskSource): a set of
// ids as two 64-bit words above lowerBound and a sorted array of the ids below it.
package unnamed;

public final class BitmaskSource {
    public final long upperBits;
    public final long lowerBits;
    public final long lowerBound;
    public final long[] belowBound;

    public BitmaskSource(long upperBits, long lowerBits, long lowerBound, long[] belowBound) {
        this.upperBits = upperBits;
        this.lowerBits = lowerBits;
        this.lowerBound = lowerBound;
        this.belowBound = belowBound;
    }
}

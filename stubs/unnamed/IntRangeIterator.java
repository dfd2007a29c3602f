// Stand-in for kotlin.ranges.IntProgressionIterator (step 1) under the renamed name
// IntRangeIterator: SteppedIntIterator with step 1; callers read hasNext (also as hasMore) as a
// field.
package unnamed;

public final class IntRangeIterator extends SteppedIntIterator {
    public final int last;
    public boolean hasMore;

    public IntRangeIterator(int first, int last) {
        super(first, last, 1);
        this.last = last;
        this.hasMore = hasNext;
    }

    @Override
    public int nextInt() {
        int value = super.nextInt();
        hasMore = hasNext;
        return value;
    }
}

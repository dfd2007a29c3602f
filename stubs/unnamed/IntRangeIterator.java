// Stand-in for kotlin.ranges.IntProgressionIterator (step 1) under the renamed name
// IntRangeIterator; callers read hasNext (also as hasMore) as a field.
package unnamed;

public final class IntRangeIterator extends kotlin.collections.IntIterator {
    public final int last;
    public boolean hasNext;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.hasMore = hasNext;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasNext) {
                throw new java.util.NoSuchElementException();
            }
            hasNext = false;
            hasMore = false;
        } else {
            next++;
        }
        return value;
    }
}

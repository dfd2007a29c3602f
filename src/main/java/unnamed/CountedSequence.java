/*
 * Wraps a sequence with a non-negative count that a and take combine with further amounts.
 */
package unnamed;

import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class CountedSequence implements Sequence, r01 {

    public final Sequence sequence;

    public final int count;

    public CountedSequence(Sequence v, int n) {
        sequence = v;
        count = n;
        if (n < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + '.');
        }
    }

    @Override
    public final Iterator iterator() {
        return new p01(this);
    }

    @Override
    public final Sequence a(int n) {
        // Count 3 with n 4 gives a wrapper over the inner sequence with 7. A sum that overflows to
        // negative nests this object with n instead.
        int newCount = count + n;
        return newCount < 0 ? new CountedSequence(this, n) : new CountedSequence(sequence, newCount);
    }

    @Override
    public final Sequence take() {
        // take uses a fixed step of 5, falling back to kq4 over this object when the sum
        // overflows.
        final int newCount = count + 5;
        if (newCount < 0) {
            return new kq4(this);
        }
        return new jm4(sequence, count, newCount);
    }
}

// Stand-ins for Guava internals under renamed names that ArrayBuilder (ImmutableCollection's
// ArrayBasedBuilder) calls: ArgumentChecks.requireNonNegative (CollectPreconditions.checkNonnegative,
// handing on to Preconditions) and ArrayBackedCollection (an ImmutableCollection's copyIntoArray).
package unnamed;

import com.google.common.base.Preconditions;

final class ArgumentChecks {
    private ArgumentChecks() {
    }

    static int requireNonNegative(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}

interface ArrayBackedCollection {
    /** Copies the elements into dst from offset on; returns the offset after the last. */
    int copyInto(int offset, Object[] dst);
}

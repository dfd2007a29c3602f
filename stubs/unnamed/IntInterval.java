// Stand-in for kotlin.ranges.IntRange under the renamed name IntInterval.
package unnamed;

public class IntInterval extends SteppedIntRange {
    public IntInterval(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}

// Stand-in for kotlin.ranges.IntProgression under the renamed name SteppedIntRange: first, the
// last element the step reaches, and the step.
package unnamed;

public class SteppedIntRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public SteppedIntRange(int start, int endInclusive, int step) {
        this.first = start;
        this.last = ProgressionMath.lastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public SteppedIntIterator iterator() {
        return new SteppedIntIterator(first, last, step);
    }
}

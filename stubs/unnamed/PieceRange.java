// Stand-in for kotlin.ranges.IntProgression under the renamed name PieceRange: first to last by step.
package unnamed;

import java.util.Iterator;

public final class PieceRange implements Iterable<Integer> {
    private final kotlin.ranges.IntProgression progression;

    public PieceRange(int first, int last, int step) {
        this.progression = kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, step);
    }

    @Override
    public Iterator<Integer> iterator() {
        return progression.iterator();
    }
}

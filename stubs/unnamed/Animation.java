// Stand-in for androidx.compose.ui.semantics.ProgressBarRangeInfo (renamed Animation): current, range, steps.
package unnamed;

public final class Animation {
    public final float current;
    public final Range range;
    public final int steps;

    public Animation(float current, Range range, int steps) {
        this.current = current;
        this.range = range;
        this.steps = steps;
    }
}

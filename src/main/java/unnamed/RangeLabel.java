package unnamed;

/** A range shown as "start-end" (ActionDispatcher kind 9). */
public final class RangeLabel {
    public final int start;
    public final int end;

    public RangeLabel(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

// Stand-in for media3's Timeline.EMPTY under the renamed name EmptyTimeline: no windows, no periods.
package unnamed;

public final class EmptyTimeline extends Timeline {
    @Override
    public int getWindowCount() {
        return 0;
    }

    @Override
    public int getPeriodCount() {
        return 0;
    }
}

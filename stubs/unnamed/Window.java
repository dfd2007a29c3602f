// Stand-in for media3's Timeline.Window under the renamed name Window (the fields the copied
// Timeline reads).
package unnamed;

public final class Window {
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long defaultPositionUs;
}

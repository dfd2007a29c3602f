// Stand-in for androidx.compose.ui.input.pointer.HistoricalChange (renamed HistoricalSample).
package unnamed;

public final class HistoricalSample {
    public final long uptime;
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long originalPosition;

    public HistoricalSample(long uptime, long position, float scaleFactor, long panOffset, long originalPosition) {
        this.uptime = uptime;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.originalPosition = originalPosition;
    }
}

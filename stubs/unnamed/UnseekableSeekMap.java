// Stand-in for media3's SeekMap.Unseekable under the renamed name UnseekableSeekMap: the duration
// only.
package unnamed;

public final class UnseekableSeekMap implements MeasureOwner {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}

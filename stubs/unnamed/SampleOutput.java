// Stand-in for media3's TrackOutput under the renamed name SampleOutput (as the MPEG-2 reader
// writes to it).
package unnamed;

public interface SampleOutput {
    void format(TrackFormat format);

    void sampleData(int length, ParsableBytes data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}

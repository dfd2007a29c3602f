// Stand-in for media3's ExtractorOutput under the renamed name TrackProvider (as the MPEG-2 reader
// asks it for a track).
package unnamed;

public interface TrackProvider {
    SampleOutput measure(int id, int type);
}

// Stand-in for media3's TrackOutput under the renamed name tz4 (what ExtractorOutput.track gives).
package unnamed;

public interface tz4 {
}

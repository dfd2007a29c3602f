// Stand-in for media3's SeekMap under the renamed name MeasureOwner (what ExtractorOutput.seekMap
// takes).
package unnamed;

public interface MeasureOwner {
}

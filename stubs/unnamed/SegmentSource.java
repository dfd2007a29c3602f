// Stand-in for the media3 segment owner under the renamed name SegmentSource that BaseSegment
// keeps (unidentified; a type only).
package unnamed;

public interface SegmentSource {
}

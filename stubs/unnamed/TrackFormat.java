// Stand-in for media3's Format under the renamed name TrackFormat.
package unnamed;

public final class TrackFormat {
}

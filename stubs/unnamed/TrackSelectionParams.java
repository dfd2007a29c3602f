// Stand-in for media3's TrackSelectionParameters under the renamed name TrackSelectionParams.
package unnamed;

public class TrackSelectionParams {
}

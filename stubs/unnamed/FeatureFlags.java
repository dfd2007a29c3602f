// Stand-in for media3's ExoPlayer under the renamed name FeatureFlags: the player itself (its
// implementation here is m71, which hands every call on to the real ExoPlayer).
package unnamed;

public interface FeatureFlags extends androidx.media3.exoplayer.ExoPlayer {
    /** getTrackSelectionParameters. */
    default Object parameters() {
        return new TrackParameters(getTrackSelectionParameters());
    }

    default void setParameters(TrackParameters parameters) {
        setTrackSelectionParameters(parameters.getParams());
    }

    /** getTrackSelectionParameters, as the feed player reads them. */
    default Object getParameters() {
        return new PlayerParameters(getTrackSelectionParameters());
    }

    default void setParameters(PlayerParameters parameters) {
        setTrackSelectionParameters(parameters.parameters);
    }

    default void setMediaItem(MediaSourceHolder item) {
        setMediaItem(item.toMediaItem());
    }
}

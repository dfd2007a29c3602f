/*
 * Player listener that pushes trailer UI state into the view model. A player error sets a
 * TrailerUiState with a fixed message and false; playback state 3 sets TrailerUiState(2).
 */
package unnamed;

public final class TrailerLoadListener implements PlayerListener2 {
    public final TrailerViewModel viewModel;
    public TrailerLoadListener(TrailerViewModel trailerViewModel) {
        viewModel = trailerViewModel;
    }
    @Override
    public final void onPlayerError(androidx.media3.common.PlaybackException playbackError) {
        playbackError.getClass();
        viewModel.state.updateState(null, new TrailerUiState("\u0422\u0440\u0435\u0439\u043b\u0435\u0440 \u043d\u0435 \u043e\u0442\u043a\u0440\u044b\u043b\u0441\u044f", false));
    }
    @Override
    public final void onPlaybackStateChanged(int i) {
        // 3 is media3's Player.STATE_READY; other states leave the UI state alone.
        if (i == 3) {
            viewModel.state.updateState(null, new TrailerUiState(2));
        }
    }
}

// Stand-in for the statics of kotlinx.coroutines.flow.StateFlowKt under the renamed name
// StateFlowDefaults: the slot markers, the MutableStateFlow factory and fuseStateFlow.
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.internal.Symbol;

public final class StateFlowDefaults {
    /** A held slot whose collector has seen the latest value. */
    public static final Object IDLE = new Symbol("NONE");
    /** A held slot with an update its collector has not read yet. */
    public static final Object PENDING = new Symbol("PENDING");

    private StateFlowDefaults() {
    }

    /** MutableStateFlow(value): a null value is kept as the NULL surrogate. */
    /** kotlinx's Channel(capacity, onBufferOverflow, onUndeliveredElement); mask bit 1 takes the default capacity, bit 4 no handler. */
    public static FeedEventChannel channel(int capacity, int mask, Object onUndelivered) {
        return new FeedEventChannel(kotlinx.coroutines.channels.ChannelKt.Channel((mask & 1) != 0 ? 0 : capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));
    }

    public static StateFlowImpl stateFlowOf(Object value) {
        return new StateFlowImpl(value == null ? ListFactory.NULL_VALUE : value);
    }

    public static StateFlowImpl create(Object value) {
        return stateFlowOf(value);
    }

    public static StateFlowImpl mutableStateOf(Object value) {
        return stateFlowOf(value);
    }

    /** Buffering or a changed context around a state flow, as the library fuses it. */
    public static Flow<Object> fuse(StateFlowImpl flow, CoroutineScopeHolder context, int capacity, Strategy strategy) {
        return StateFlowKt.fuseStateFlow(flow, context, capacity, strategy.overflow());
    }

    /** The creation-extras keys of a destination's arguments and of its entry (DEFAULT_ARGS_KEY and the entry's own). */
    public static final androidx.lifecycle.viewmodel.CreationExtras.Key<android.os.Bundle> argumentsKey = new androidx.lifecycle.viewmodel.CreationExtras.Key<android.os.Bundle>() {
    };
    public static final androidx.lifecycle.viewmodel.CreationExtras.Key<Object> entryKey = new androidx.lifecycle.viewmodel.CreationExtras.Key<Object>() {
    };

    /** PlayerScreenContent variant 0's screen: the app's picture (PlayerPicture), its image settings, subtitle size and zoom in the source, cue and size bindings' holders; the controls are PlayerOverlayContent's. */
    static void playerScreen(PlayerUiState state, androidx.media3.exoplayer.ExoPlayer player, ValueProvider onSettings, ActionHandler onSource,
            ValueProvider onBack, ValueProvider onPlayPause, ActionHandler onSeekTo, ActionHandler onSeekStep, Object unused, ValueProvider primaryCue,
            ValueProvider secondaryCue, ValueProvider onPip, ValueProvider onZoom, ValueProvider first, boolean flag, ValueProvider second,
            ActionHandler dispatcher, ValueProvider third, Composer composer, int changed, int changed1) {
        PlayerPicture.show(state, player, ((SourceBinding) onSource).getState(), ((CueBinding) primaryCue).getState(), ((SizeBinding) onZoom).getZoomed(), composer);
    }

    /** The player's controls that DispatchingInvoker case 3 restarts; its body is not in the tree. */
    static void h(PlaybackConfig config, String text, int flags, PlayerUiState state, ActionHandler first, ActionHandler second, Composer composer, int changed) {
        throw new UnsupportedOperationException("StateFlowDefaults.h: the composable's body is not in the tree");
    }

    /** The sources list's row (the app's SourcesScreen.sourceRow). */
    static void SourceRow(String language, String text, boolean active, ValueProvider onClick, Composer composer, int changed) {
        SourcesScreen.sourceRow(language, text, active, onClick, composer);
    }

    /** Compose foundation's default text-field key mapping (TorrentSessionTask kind 17). */
    static EditKeymap l;
}

/*
 * Composable content that builds the video player overlay: it reads the current PlayerUiState,
 * creates the callbacks the overlay needs and passes them with the player to
 * PlayerOverlayHelper.playerOverlay. Callbacks live in the composer's remembered slots, taken in a
 * fixed order, so each rememberedValue call must meet the same slot on every recomposition;
 * reordering, adding or dropping one hands a callback the wrong stored object. Callbacks tied to
 * the player, activity, UI state or view model are rebuilt when the composer reports that input
 * changed; the rest wrap state holders and are built once.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerOverlayContent implements ContentLambda {
    public final ExoPlayer player;
    public final ValueProvider onBack;
    public final ComposeActivity context;
    /**
     * Read on each run for the overlay state and also captured by the picture-in-picture callback.
     */
    public final StateHolder uiState;
    public final VideoPlayer viewModel;
    public final NavigationState navigationState;
    public final StateHolder controlsState;
    /**
     * Panel selector shared by five PanelStateAction callbacks and the quality action; its current
     * value also decides the quality-panel flag.
     */
    public final StateHolder qualityState;
    public final StateHolder pipTitleState;
    public final StateHolder pipSubtitleState;

    public PlayerOverlayContent(ExoPlayer player, ValueProvider onBack, ComposeActivity context, StateHolder uiState,
            VideoPlayer viewModel, NavigationState navigationState, StateHolder controlsState,
            StateHolder qualityState, StateHolder pipTitleState, StateHolder pipSubtitleState) {
        this.player = player;
        this.onBack = onBack;
        this.context = context;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.navigationState = navigationState;
        this.controlsState = controlsState;
        this.qualityState = qualityState;
        this.pipTitleState = pipTitleState;
        this.pipSubtitleState = pipSubtitleState;
    }

    @Override // unnamed.ContentLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        // Bit 0 and whether bits 0 and 4 together read exactly 16 go to shouldExecute; for
        // example, flags 16 give (0, false) and flags 17 give (1, true).
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            StateHolder uiState = this.uiState;
            PlayerUiState videoUiState = (PlayerUiState) uiState.getValue();
            // Each callback is remembered across recompositions and rebuilt only when its inputs change.
            Object navigationAction = composer.rememberedValue();
            Object obj4 = ComposerDefaults.EMPTY;
            if (navigationAction == obj4) {
                // Built only when the slot is empty, since navigationState never triggers a
                // rebuild here.
                navigationAction = new ActionHandlerAdapter(this.navigationState, (byte) 1);
                composer.updateRememberedValue(navigationAction);
            }
            Object controlsUpdater = composer.rememberedValue();
            if (controlsUpdater == obj4) {
                controlsUpdater = new ControlsUpdater(this.controlsState, (byte) 6);
                composer.updateRememberedValue(controlsUpdater);
            }
            ExoPlayer exoPlayer = this.player;
            boolean playerChanged = composer.isChanged(exoPlayer);
            Object playerAction = composer.rememberedValue();
            // Rebuilt when isChanged reports a different player or the slot is still empty, so the
            // action never keeps an old player.
            if (playerChanged || playerAction == obj4) {
                playerAction = new PlayerActionProviderAdapter(exoPlayer, (byte) 1);
                composer.updateRememberedValue(playerAction);
            }
            boolean playerChanged2 = composer.isChanged(exoPlayer);
            Object playerCommand = composer.rememberedValue();
            if (playerChanged2 || playerCommand == obj4) {
                // This and the next command are the same SeekAction class, differing only by the
                // kind byte 1 or 2.
                playerCommand = new SeekAction(exoPlayer, (byte) 1);
                composer.updateRememberedValue(playerCommand);
            }
            boolean playerChanged3 = composer.isChanged(exoPlayer);
            Object secondPlayerCommand = composer.rememberedValue();
            if (playerChanged3 || secondPlayerCommand == obj4) {
                secondPlayerCommand = new SeekAction(exoPlayer, (byte) 2);
                composer.updateRememberedValue(secondPlayerCommand);
            }
            Object firstPanelAction = composer.rememberedValue();
            StateHolder stateHolder2 = this.qualityState;
            if (firstPanelAction == obj4) {
                // The three panel actions here differ only by kind byte 3, 4 and 5 on the same
                // holder.
                firstPanelAction = new PanelStateAction(stateHolder2, (byte) 3);
                composer.updateRememberedValue(firstPanelAction);
            }
            Object secondPanelAction = composer.rememberedValue();
            if (secondPanelAction == obj4) {
                secondPanelAction = new PanelStateAction(stateHolder2, (byte) 4);
                composer.updateRememberedValue(secondPanelAction);
            }
            Object thirdPanelAction = composer.rememberedValue();
            if (thirdPanelAction == obj4) {
                thirdPanelAction = new PanelStateAction(stateHolder2, (byte) 5);
                composer.updateRememberedValue(thirdPanelAction);
            }
            ComposeActivity context = this.context;
            // The non-short-circuit | runs both checks every time, so the state check still
            // happens when the activity check is already true.
            boolean pipChanged = composer.isChanged(context) | composer.changed(uiState);
            Object pipAction = composer.rememberedValue();
            if (pipChanged || pipAction == obj4) {
                pipAction = new PipOverlayContent(context, uiState, (byte) 1);
                composer.updateRememberedValue(pipAction);
            }
            ValueProvider pipOverlayContent = (ValueProvider) pipAction;
            // Without the picture-in-picture system feature the remembered callback still exists
            // but null is passed, so the overlay gets no PiP action.
            if (!context.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                pipOverlayContent = null;
            }
            Object pipStateAction = composer.rememberedValue();
            if (pipStateAction == obj4) {
                pipStateAction = new PipStateAction(this.pipTitleState, this.pipSubtitleState, (byte) 1);
                composer.updateRememberedValue(pipStateAction);
            }
            VideoPlayer videoPlayer = this.viewModel;
            boolean viewModelChanged = composer.isChanged(videoPlayer);
            Object playNextEpisode = composer.rememberedValue();
            if (viewModelChanged || playNextEpisode == obj4) {
                // Binds the view model's playNextEpisode method, which takes no arguments and
                // returns void, as a callback; rebuilt when a different view model is passed.
                playNextEpisode = new FunctionReferenceAdapter(0, videoPlayer, VideoPlayer.class, "playNextEpisode",
                        "playNextEpisode()V", 0, (byte) 13);
                composer.updateRememberedValue(playNextEpisode);
            }
            ValueProvider playNextEpisodeAction = (ValueProvider) playNextEpisode;
            // True only while the panel holder is exactly PlayerPanel.QUALITY.
            boolean z2 = ((PlayerPanel) stateHolder2.getValue()) == PlayerPanel.QUALITY;
            Object qualityPanelAction = composer.rememberedValue();
            if (qualityPanelAction == obj4) {
                qualityPanelAction = new PanelStateAction(stateHolder2, (byte) 1);
                composer.updateRememberedValue(qualityPanelAction);
            }
            boolean viewModelChanged2 = composer.isChanged(videoPlayer);
            Object qualityAction = composer.rememberedValue();
            if (viewModelChanged2 || qualityAction == obj4) {
                // Takes both the view model and the panel holder; only a view model change
                // triggers a rebuild.
                qualityAction = new QualityActionAdapter(videoPlayer, stateHolder2, (byte) 1);
                composer.updateRememberedValue(qualityAction);
            }
            Object lastPanelAction = composer.rememberedValue();
            if (lastPanelAction == obj4) {
                lastPanelAction = new PanelStateAction(stateHolder2, (byte) 2);
                composer.updateRememberedValue(lastPanelAction);
            }
            PlayerOverlayHelper.playerOverlay(videoUiState, exoPlayer, (ValueProvider) navigationAction,
                    (ActionHandler) controlsUpdater, this.onBack, (ValueProvider) playerAction,
                    (ActionHandler) playerCommand, (ActionHandler) secondPlayerCommand,
                    (ValueProvider) firstPanelAction, (ValueProvider) secondPanelAction,
                    (ValueProvider) thirdPanelAction, pipOverlayContent, (ValueProvider) pipStateAction,
                    playNextEpisodeAction, z2, (ValueProvider) qualityPanelAction, (ActionHandler) qualityAction,
                    (ValueProvider) lastPanelAction, composer, 905973128, 12779910);
        } else {
            // A skipped run reads no state and creates no callbacks.
            composer.skipToGroupEnd();
        }
        // Returns the unit value on both paths.
        return UnitValue.INSTANCE;
    }
}

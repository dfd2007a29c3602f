package unnamed;

import kotlin.jvm.functions.Function0;
import app.videolist.phone.PlayerActivity;

/**
 * PlayerActivity's content (kind 0): the player screen for the activity's item. Its VideoPlayer is
 * made for that item by the activity's view-model factory; the screen's own states (the controls
 * shown, the open panel, the zoom) are remembered here, and the controls hide after 4 s of playing
 * with no panel open (HideControlsJob kind 0). Back finishes the activity.
 */
public final class PlayerContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerActivity activity;
    public final byte kind;

    public PlayerContent(PlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        PlaybackConfig item = (PlaybackConfig) activity.playbackItem.getValue();
        if (item == null) {
            return kotlin.Unit.INSTANCE;
        }
        ViewModelOwner owner = ViewModelOwners.current(c);
        VideoPlayer model = (VideoPlayer) ViewModelKit.viewModel(VideoPlayer.class, owner, "player:" + item,
                ViewModelDefaults.defaultFactory(owner), ViewModelDefaults.defaultExtras(owner), c);
        StateHolder uiState = StateKit.collectAsState(model.getUiStateFlow(), c, 0);
        MutableValueState controls = remembered(c, true);
        MutableValueState panel = remembered(c, null);
        MutableValueState zoomed = remembered(c, false);
        MutableValueState zooming = remembered(c, false);
        // A new pass of these keys restarts the wait: shown controls, playing, the open panel.
        PlayerUiState state = (PlayerUiState) uiState.getValue();
        Effects.launchedEffect(new HideControlsJob(controls, uiState, panel, zooming, (byte) 0), c,
                java.util.Arrays.asList(controls.getValue(), state.playing, panel.getValue()));
        ValueProvider onBack = () -> {
            activity.finish();
            return kotlin.Unit.INSTANCE;
        };
        // The clock (PeriodicTickTask kind 3) stores the time each second; this pass reads it, so the
        // position that the controls show moves while playing.
        Object clock = c.rememberedValue();
        if (clock == SentinelValue.INSTANCE) {
            clock = new SettingsStore();
            c.updateRememberedValue(clock);
        }
        SettingsStore store = (SettingsStore) clock;
        Effects.launchedEffect((scope, continuation) -> new PeriodicTickTask(1000L, store).run((kotlin.coroutines.Continuation) continuation), c, store);
        store.time.getValue();
        // The picture (PlayerScreenContent variant 0) under the controls: the image settings, the cues at their size, the zoom.
        MutableValueState image = remembered(c, new ImageSettings(ResizeMode.FIT, 1.0F));
        MutableValueState subtitleSize = remembered(c, SubtitleSize.MEDIUM);
        new PlayerScreenContent(model.engine, onBack, activity, uiState, store, image, subtitleSize, zoomed, zooming)
                .invoke(SCREEN, c, 1);
        new PlayerOverlayContent(model.engine, onBack, activity, uiState, model, new NavigationState(activity), controls, panel, zoomed, zooming)
                .invoke(null, c, 0);
        // The image settings' panel (ComposeBlock's default kind) while it is open.
        c.startReplaceGroup(IMAGE_PANEL_KEY);
        if (panel.getValue() == PlayerPanel.IMAGE) {
            ImageSettings settings = (ImageSettings) image.getValue();
            gh1 onScale = scale -> {
                image.setValue(new ImageSettings(((ImageSettings) image.getValue()).resizeMode, (Float) scale));
                return kotlin.Unit.INSTANCE;
            };
            gh1 onMode = mode -> {
                image.setValue(new ImageSettings((ResizeMode) mode, ((ImageSettings) image.getValue()).scale));
                return kotlin.Unit.INSTANCE;
            };
            Function0 onClose = () -> {
                panel.setValue(null);
                return kotlin.Unit.INSTANCE;
            };
            NodeUpdater.emit(c, new ColumnPolicy(), null, () -> new ComposeBlock(settings, onScale, onMode, onClose, (byte) 8).g(COLUMN, c, 1));
        }
        c.end(false);
        // The audio tracks' and the subtitles' menus (ComposeBlock's choice menu, kind 3) while open. The
        // subtitles' «Выключены» turns them off (TorrentSessionTask kind 10), «− Раньше» and «Позже +»
        // (ComposableBlockLambda 25, 26) shift them by half a second (kind 11); a source without any says
        // so (ComposableBlockLambda 27).
        TorrentSessionTask subtitlesOn = new TorrentSessionTask(1, model, VideoPlayer.class, "setSubtitles", "setSubtitles(Z)V", 0, (byte) 10);
        TorrentSessionTask shift = new TorrentSessionTask(1, model, VideoPlayer.class, "shiftSubtitles", "shiftSubtitles(J)V", 0, (byte) 11);
        c.startReplaceGroup(TRACKS_PANEL_KEY);
        if (panel.getValue() == PlayerPanel.AUDIO || panel.getValue() == PlayerPanel.SUBTITLES) {
            boolean audio = panel.getValue() == PlayerPanel.AUDIO;
            java.util.ArrayList items = new java.util.ArrayList();
            Object chosen = null;
            if (!audio) {
                items.add(new o83(null, "Выключены"));
            }
            for (Object option : audio ? state.audio : state.textTracks) {
                String label = audio ? ((TrackOption) option).label : ((TrackSelection) option).label;
                String language = audio ? ((TrackOption) option).language : ((TrackSelection) option).language;
                if (audio ? ((TrackOption) option).selected : ((TrackSelection) option).selected) {
                    chosen = option;
                }
                String name = label != null ? label : Languages.INSTANCE.languageOf(language);
                items.add(new o83(option, name != null ? name : "Дорожка " + (audio ? items.size() + 1 : items.size())));
            }
            Object selected = chosen;
            gh1 onSelect = option -> {
                if (audio) {
                    model.selectTrack((TrackOption) option);
                } else if (option == null) {
                    subtitlesOn.invoke(false);
                } else {
                    model.setTrack((TrackSelection) option);
                }
                return kotlin.Unit.INSTANCE;
            };
            gh1 mark = option -> option == selected ? "✓" : null;
            boolean none = !audio && state.textTracks.isEmpty();
            NodeUpdater.emit(c, new ColumnPolicy(), null, () -> {
                TextComposables.text(audio ? "Аудио" : "Субтитры", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, c, 0, 0, 0);
                c.startReplaceGroup(none ? NO_SUBTITLES_KEY : TRACKS_KEY);
                if (none) {
                    new ComposableBlockLambda((byte) 27).invoke(COLUMN_SCOPE, c, 1);
                } else {
                    new ComposeBlock(items, onSelect, new PanelMenu(panel), mark, (byte) 3).g(COLUMN, c, 1);
                }
                c.end(false);
                c.startReplaceGroup(SHIFT_KEY);
                if (!audio && !none) {
                    NodeUpdater.emit(c, new RowPolicy(), null, () -> {
                        CatalogScreensKt.labelButton(c, new ComposableBlockLambda((byte) 25), () -> {
                            shift.invoke(-SHIFT_STEP_MS);
                            return kotlin.Unit.INSTANCE;
                        });
                        TextComposables.text(String.format(new java.util.Locale("ru"), "%+.1f с", state.subtitleShiftMs / 1000.0), null, 0L, null,
                                0L, null, 0L, null, null, 0L, 0, true, 0, 0, null, null, c, 0, 0, 0);
                        CatalogScreensKt.labelButton(c, new ComposableBlockLambda((byte) 26), () -> {
                            shift.invoke(SHIFT_STEP_MS);
                            return kotlin.Unit.INSTANCE;
                        });
                    });
                }
                c.end(false);
            });
        }
        c.end(false);
        // The player's settings panel (PlayerScreenContent variant 1) while it is open: the image
        // panel's format and scale, the stored speed (CoroutineInvoker kind 1), the subtitles.
        c.startReplaceGroup(SETTINGS_PANEL_KEY);
        if (panel.getValue() == PlayerPanel.SETTINGS) {
            ImageSettings settings = (ImageSettings) image.getValue();
            float speed = ((PlayerPreferences) StateKit.collectAsState(model.getPreferences(), c, 0).getValue()).getPlaybackSpeed();
            PlayerSettings values = new PlayerSettings(settings.resizeMode, Math.round(settings.scale * 100), Math.round(speed * 100),
                    (SubtitleSize) subtitleSize.getValue());
            ActionHandler onScale = percent -> {
                image.setValue(new ImageSettings(((ImageSettings) image.getValue()).resizeMode, (Integer) percent / 100F));
                return kotlin.Unit.INSTANCE;
            };
            ActionHandler onSpeed = percent -> CoroutineBuilders.launch(FileUtils2.viewModelScope(model), null, null,
                    new CoroutineInvoker(model, (Integer) percent / 100F, null, (byte) 1), 3);
            ActionHandler onMode = mode -> {
                image.setValue(new ImageSettings((ResizeMode) mode, ((ImageSettings) image.getValue()).scale));
                return kotlin.Unit.INSTANCE;
            };
            // On: the track chosen last, else the last; off keeps that choice (TorrentSessionTask kind 10).
            ActionHandler onSubtitles = subtitlesOn;
            ActionHandler onSize = size -> {
                subtitleSize.setValue(size);
                return kotlin.Unit.INSTANCE;
            };
            NodeUpdater.emit(c, new ColumnPolicy(), null, () -> new PlayerScreenContent(values, onScale, onSpeed, state.textTracks,
                    new PanelStateAction(panel, (byte) 4), new PanelStateAction(panel, (byte) 2), onMode, onSubtitles, onSize).invoke(SETTINGS_COLUMN, c, 1));
        }
        c.end(false);
        return kotlin.Unit.INSTANCE;
    }

    /** The open panel as a menu's expanded state: the menu closing closes the panel. */
    static final class PanelMenu extends SnapshotMutableState<Object> {
        final MutableValueState panel;

        PanelMenu(MutableValueState panel) {
            super(Boolean.TRUE);
            this.panel = panel;
        }

        @Override
        public void setValue(Object value) {
            if (Boolean.FALSE.equals(value)) {
                panel.setValue(null);
            }
        }
    }

    static final int IMAGE_PANEL_KEY = 0x1a6e;
    static final int TRACKS_PANEL_KEY = 0x1a6f;
    static final int SETTINGS_PANEL_KEY = 0x1a70;
    static final int NO_SUBTITLES_KEY = 0x1a71;
    static final int TRACKS_KEY = 0x1a72;
    static final int SHIFT_KEY = 0x1a73;
    /** The subtitles' shift per click of «− Раньше» or «Позже +». */
    static final long SHIFT_STEP_MS = 500L;
    /** The column scope the subtitles panel's notice takes. */
    static final ColumnScope COLUMN_SCOPE = new ColumnScope() {
    };
    static final ScopeReceiver SETTINGS_COLUMN = new ScopeReceiver() {
    };
    /** The box scope the picture's content lambda takes. */
    static final ScopeHolder SCREEN = new ScopeHolder() {
        @Override
        public kotlinx.coroutines.CoroutineScope getScope() {
            return null;
        }

        @Override
        public void setScope(kotlinx.coroutines.CoroutineScope scope) {
        }
    };
    /** The column scope the panel's content lambda takes. */
    static final y60 COLUMN = new y60() {
    };

    static MutableValueState remembered(Composer c, Object initial) {
        Object value = c.rememberedValue();
        if (value == SentinelValue.INSTANCE) {
            value = AndroidUtils.stateOf(initial);
            c.updateRememberedValue(value);
        }
        return (MutableValueState) value;
    }
}

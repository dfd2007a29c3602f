/*
 * Builds one of two Compose bodies from one lambda object: the constructor used fixes variant and
 * stores its arguments in shared Object fields, which invoke casts back according to variant.
 * Variant 0 remembers action bindings around an ExoPlayer, the activity and several state holders,
 * then passes them with the current UI state to playerScreen. Variant 1 emits a scrolling settings
 * column with a header, fit-mode chips and description, scale and speed sliders, a subtitles
 * switch row, a subtitle button and size chips. Both bodies rely on the composer seeing the same
 * node, group and remembered-slot calls on every recomposition.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Iterator;
import java.util.List;

public final class PlayerScreenContent implements ContentLambda {
    /**
     * 0 selects the player-screen body and 1 the settings body; it is set only by the constructor
     * used.
     */
    public final byte variant;
    /**
     * ExoPlayer in variant 0, PlayerSettings in variant 1.
     */
    public final Object target;
    /**
     * Passed through untouched: to playerScreen in variant 0 and as the subtitle button action in
     * variant 1.
     */
    public final ValueProvider onClick;
    /**
     * ComposeActivity in variant 0, scale-change handler in variant 1.
     */
    public final Object owner;
    /**
     * UI state holder in variant 0, speed-change handler in variant 1.
     */
    public final Object scope;
    /**
     * SettingsStore in variant 0, subtitle-size handler in variant 1.
     */
    public final Object provider;
    /**
     * Source state holder in variant 0, subtitle track list in variant 1.
     */
    public final Object settings;
    /**
     * Cue state holder in variant 0, header button action in variant 1.
     */
    public final Object labels;
    /**
     * First size state holder in variant 0, fit-mode handler in variant 1.
     */
    public final Object handlers;
    /**
     * Second size state holder in variant 0, subtitles toggle handler in variant 1.
     */
    public final Object extras;

    /**
     * Variant 0 constructor: stores its arguments in field declaration order, which is the order
     * the casts in invoke's variant 0 branch expect.
     */
    public PlayerScreenContent(final ExoPlayer p0, final ValueProvider p1, final ComposeActivity p2, final StateHolder p3, final SettingsStore p4, final StateHolder p5, final StateHolder p6, final StateHolder p7, final StateHolder p8) {
        this.variant = 0;
        this.target = p0;
        this.onClick = p1;
        this.owner = p2;
        this.scope = p3;
        this.provider = p4;
        this.settings = p5;
        this.labels = p6;
        this.handlers = p7;
        this.extras = p8;
    }

    /**
     * Variant 1 constructor stores arguments out of field order: the track list goes to settings,
     * p4 to onClick, p5 to labels and p8 to provider; the casts in invoke's default branch depend
     * on this mapping.
     */
    public PlayerScreenContent(final PlayerSettings p0, final ActionHandler p1, final ActionHandler p2, final List p3, final ValueProvider p4, final ValueProvider p5, final ActionHandler p6, final ActionHandler p7, final ActionHandler p8) {
        this.variant = 1;
        this.target = p0;
        this.owner = p1;
        this.scope = p2;
        this.settings = p3;
        this.onClick = p4;
        this.labels = p5;
        this.handlers = p6;
        this.extras = p7;
        this.provider = p8;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        final byte variant = this.variant;
        final Object unit = kotlin.Unit.INSTANCE;
        final EmptySlot empty = ComposerDefaults.EMPTY;
        final Object provider = this.provider;
        final Object extras = this.extras;
        final Object handlers = this.handlers;
        final Object labels = this.labels;
        final Object settings = this.settings;
        final Object scope = this.scope;
        final Object owner = this.owner;
        final Object target = this.target;
        // The default branch serves variant 1, and any variant other than 0.
        switch (variant) {
            default: {
                // The four setters every emitted node receives, applied in the order measure
                // policy, locals, key hash, modifier.
                final Setter setModifier = ReportStream.setModifier;
                final Setter setCompositeKeyHash = ReportStream.setCompositeKeyHash;
                final Setter setLocals = ReportStream.setLocals;
                final Setter setMeasurePolicy = ReportStream.setMeasurePolicy;
                final PlayerSettings set = (PlayerSettings) target;
                final ActionHandler onScaleChange = (ActionHandler) owner;
                final ActionHandler onSpeedChange = (ActionHandler) scope;
                final List tracks = (List) settings;
                final ValueProvider onHeaderButton = (ValueProvider) labels;
                final ActionHandler onFitModeChange = (ActionHandler) handlers;
                final ActionHandler onSubtitlesToggle = (ActionHandler) extras;
                final ActionHandler onSubtitleSizeChange = (ActionHandler) provider;
                final ScopeReceiver scopeReceiver = (ScopeReceiver) p0;
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                final Alignment chipRowAlignment = Writers.chipRowAlignment;
                final HorizontalArrangement headerArrangement = Dimens.headerArrangement;
                final Alignment headerRowAlignment = Writers.headerRowAlignment;
                final MeasurePolicyHolder columnAlignment = Writers.columnAlignment;
                // Dereferences the scope so a null scope fails here with NullPointerException
                // before any node is emitted.
                scopeReceiver.getClass();
                // The first argument is bit 0x1 of changed and the second is true unless its 0x11
                // bits equal 0x10; when shouldExecute returns false the else branch skips to the
                // group end without emitting anything.
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    final Fill fill = Fill.INSTANCE;
                    // Outer column: full width, vertically scrollable with a remembered scroll
                    // state, padded by 20 and 8.
                    final Modifier padded = FontLoader.padding(CloseableUtils.verticalScroll(SizeModifiers.fillMaxWidth(fill, 1.0f), CloseableUtils.rememberScrollState(composer), true), 20.0f, 8.0f);
                    final LayoutPolicy layoutPolicy = LayoutMeasure.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new sw((byte) 6)), columnAlignment, composer, 6);
                    final int keyHash = Long.hashCode(composer.compoundKeyHash);
                    final ComposeState locals = composer.currentLocals();
                    final Modifier materialized = LazyHelper.materializeModifier(composer, padded);
                    // Every layout node here follows one sequence: start a reusable node, create
                    // it with nodeConstructor while inserting or reuse the existing one otherwise,
                    // then apply measure policy, locals, key hash and modifier in that order; each
                    // is later closed by end(true), so adding or removing a node needs both halves
                    // changed together.
                    composer.startReusableNode();
                    final boolean inserting = composer.inserting;
                    final PeekStack nodeConstructor = CallbackSlot.nodeConstructor;
                    if (inserting) {
                        composer.createNode(nodeConstructor);
                    }
                    else {
                        composer.useNode();
                    }
                    MathKt.applySetter(setMeasurePolicy, composer, layoutPolicy);
                    MathKt.applySetter(setLocals, composer, locals);
                    StringBuilderUtils.applyKeyHash(keyHash, composer, setCompositeKeyHash, composer);
                    MathKt.applySetter(setModifier, composer, materialized);
                    final Modifier headerModifier = SizeModifiers.fillMaxWidth(fill, 1.0f);
                    // Header row at full width with the shared header arrangement and alignment,
                    // holding the title and the header icon button.
                    final LayoutNode headerPolicy = RowLayout.rowMeasurePolicy(headerArrangement, headerRowAlignment, composer, 48);
                    final int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    final ComposeState headerLocals = composer.currentLocals();
                    final Modifier headerMaterialized = LazyHelper.materializeModifier(composer, headerModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    }
                    else {
                        composer.useNode();
                    }
                    MathKt.applySetter(setMeasurePolicy, composer, headerPolicy);
                    MathKt.applySetter(setLocals, composer, headerLocals);
                    StringBuilderUtils.applyKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer);
                    MathKt.applySetter(setModifier, composer, headerMaterialized);
                    final TypographyKey typographyKey = ThemeKeys.typography;
                    final TextStyle titleStyle = ((ThemeValues) composer.consume(typographyKey)).titleStyle;
                    TextBlock.text("Настройки плеера", new Sizing(1.0f, true), 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 131068);
                    Encoder.iconButton(onHeaderButton, null, false, null, null, null, Encoder.headerButtonContent, composer, 805306368, 510);
                    // Closes the header row; the following section title goes back into the outer
                    // column.
                    composer.end(true);
                    TextBlock.text("Формат изображения", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeValues) composer.consume(typographyKey)).sectionStyle, composer, 6, 0, 131070);
                    final Modifier fitRowModifier = SizeModifiers.fillMaxWidth(fill, 1.0f);
                    // Chip row for fit modes, with 6 spacing between chips.
                    final LayoutNode fitRowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(6.0f, true, new sw((byte) 6)), chipRowAlignment, composer, 6);
                    final int fitRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    final ComposeState fitRowLocals = composer.currentLocals();
                    final Modifier fitRowMaterialized = LazyHelper.materializeModifier(composer, fitRowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    }
                    else {
                        composer.useNode();
                    }
                    MathKt.applySetter(setMeasurePolicy, composer, fitRowPolicy);
                    MathKt.applySetter(setLocals, composer, fitRowLocals);
                    StringBuilderUtils.applyKeyHash(fitRowKeyHash, composer, setCompositeKeyHash, composer);
                    MathKt.applySetter(setModifier, composer, fitRowMaterialized);
                    // The loop runs inside its own replace group, closed by end(false) after it,
                    // so the chips and their remembered slots form one group whose size follows
                    // ResizeMode.entries.
                    composer.startReplaceGroup(25725826);
                    // One selectable chip per ResizeMode entry; the chip matching set.fitMode is
                    // shown selected.
                    for (final ResizeMode fitMode : (Iterable<ResizeMode>) ResizeMode.entries) {
                        final boolean selected = set.fitMode == fitMode;
                        // The non-short-circuit | makes both changed checks run on every pass, so
                        // the composer reads the same slots each time; a changed handler or mode
                        // rebuilds the binding.
                        final boolean invalid = composer.changed(onFitModeChange) | composer.changed(fitMode.ordinal());
                        Object onSelect = composer.rememberedValue();
                        // onSelect is rebuilt when the checks report a change or the slot is still
                        // EMPTY on first composition, and is stored back for later passes.
                        if (invalid || onSelect == empty) {
                            onSelect = new ScaleBinding(onFitModeChange, fitMode, (byte) 0);
                            composer.updateRememberedValue(onSelect);
                        }
                        Toggle.selectableChip(selected, (ValueProvider) onSelect, ChipKit.composableLambda(1914216608, new ScaleLabel(fitMode, (byte) 0), composer), new Sizing(1.0f, true), false, null, null, null, null, null, composer, 384, 4080);
                    }
                    composer.end(false);
                    // Closes the fit-mode chip row.
                    composer.end(true);
                    final String fitDescription;
                    // Picks the text from the fit mode's ordinal: 0 keeps the whole frame with its
                    // proportions, 1 fills the screen cropping the edges, 2 fills it changing the
                    // proportions.
                    switch (set.fitMode.ordinal()) {
                        case 0: {
                            fitDescription = "Весь кадр с исходными пропорциями";
                            break;
                        }
                        case 1: {
                            fitDescription = "На весь экран с обрезкой краёв";
                            break;
                        }
                        case 2: {
                            fitDescription = "На весь экран с изменением пропорций";
                            break;
                        }
                        default: {
                            // Any other ordinal goes to Unreachable.fail, after which the method
                            // returns null rather than Unit.
                            Unreachable.fail();
                            return null;
                        }
                    }
                    final TextStyle bodyStyle = ((ThemeValues) composer.consume(ThemeKeys.typography)).bodyStyle;
                    TextBlock.text(fitDescription, null, ((ColorScheme) composer.consume(ColorSchemeKey.colorScheme)).secondaryTextColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
                    // Scale slider over 50 to 200 in steps of 1, reporting through onScaleChange;
                    // the speed slider below uses 30 to 300 with onSpeedChange.
                    FontLoader.sliderSetting("Масштаб", set.scale, new StepRange(50, 200, 1), onScaleChange, composer, 6);
                    FontLoader.sliderSetting("Скорость", set.speed, new StepRange(30, 300, 1), onSpeedChange, composer, 6);
                    // Subtitles count as enabled when any track in the list is selected; the scan
                    // stops at the first one, and an empty list leaves the flag false.
                    boolean subtitlesEnabled = false;
                    if (tracks == null || !tracks.isEmpty()) {
                        final Iterator iterator = tracks.iterator();
                        while (iterator.hasNext()) {
                            if (((TrackSelection) iterator.next()).selected) {
                                subtitlesEnabled = true;
                                break;
                            }
                        }
                    }
                    // Subtitles row: a label column followed by the switch, using the same
                    // arrangement and alignment as the header row.
                    final Modifier subtitlesRowModifier = SizeModifiers.fillMaxWidth(fill, 1.0f);
                    final LayoutNode subtitlesRowPolicy = RowLayout.rowMeasurePolicy(headerArrangement, headerRowAlignment, composer, 48);
                    final int subtitlesRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    final ComposeState subtitlesRowLocals = composer.currentLocals();
                    final Modifier subtitlesRowMaterialized = LazyHelper.materializeModifier(composer, subtitlesRowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    }
                    else {
                        composer.useNode();
                    }
                    MathKt.applySetter(setMeasurePolicy, composer, subtitlesRowPolicy);
                    MathKt.applySetter(setLocals, composer, subtitlesRowLocals);
                    StringBuilderUtils.applyKeyHash(subtitlesRowKeyHash, composer, setCompositeKeyHash, composer);
                    MathKt.applySetter(setModifier, composer, subtitlesRowMaterialized);
                    final Sizing labelsWeight = new Sizing(1.0f, true);
                    // Inner column holding the section title and the status line.
                    final LayoutPolicy labelsPolicy = LayoutMeasure.columnMeasurePolicy(Dimens.columnArrangement, columnAlignment, composer, 0);
                    final int labelsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    final ComposeState labelsLocals = composer.currentLocals();
                    final Modifier labelsMaterialized = LazyHelper.materializeModifier(composer, labelsWeight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    }
                    else {
                        composer.useNode();
                    }
                    MathKt.applySetter(setMeasurePolicy, composer, labelsPolicy);
                    MathKt.applySetter(setLocals, composer, labelsLocals);
                    StringBuilderUtils.applyKeyHash(labelsKeyHash, composer, setCompositeKeyHash, composer);
                    MathKt.applySetter(setModifier, composer, labelsMaterialized);
                    final TypographyKey subtitlesTypographyKey = ThemeKeys.typography;
                    TextBlock.text("Субтитры", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeValues) composer.consume(subtitlesTypographyKey)).sectionStyle, composer, 6, 0, 131070);
                    String subtitlesStatus;
                    // An empty list gives the no-subtitles message; otherwise the scan decides, so
                    // two tracks with the second selected show the enabled text.
                    if (tracks.isEmpty()) {
                        subtitlesStatus = "В этом источнике нет субтитров";
                    }
                    else if (subtitlesEnabled) {
                        subtitlesStatus = "Включены";
                    }
                    else {
                        subtitlesStatus = "Выключены";
                    }
                    final TextStyle statusStyle = ((ThemeValues) composer.consume(subtitlesTypographyKey)).bodyStyle;
                    TextBlock.text(subtitlesStatus, null, ((ColorScheme) composer.consume(ColorSchemeKey.colorScheme)).secondaryTextColor, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 131066);
                    // Closes the label column so the switch is placed in the row beside it.
                    composer.end(true);
                    // The switch shows subtitlesEnabled, reports to onSubtitlesToggle and is
                    // enabled only when tracks is not empty.
                    Divider.switchControl(subtitlesEnabled, onSubtitlesToggle, null, !tracks.isEmpty(), null, composer, 0, 108);
                    // Closes the subtitles row.
                    composer.end(true);
                    final boolean hasTracks = !tracks.isEmpty();
                    final Modifier buttonModifier = SizeModifiers.fillMaxWidth(fill, 1.0f);
                    final ContentSlot buttonContent = Encoder.subtitleButtonContent;
                    // Full-width button wired to onClick, enabled only when tracks exist.
                    Encoder.iconButton(this.onClick, buttonModifier, hasTracks, null, null, null, buttonContent, composer, 805306416, 504);
                    TextBlock.text("Размер субтитров", null, 0L, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ThemeValues) composer.consume(subtitlesTypographyKey)).sectionStyle, composer, 6, 0, 131070);
                    final Modifier sizeRowModifier = SizeModifiers.fillMaxWidth(fill, 1.0f);
                    // Chip row for subtitle sizes, laid out like the fit-mode row.
                    final LayoutNode sizeRowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(6.0f, true, new sw((byte) 6)), chipRowAlignment, composer, 6);
                    final int sizeRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    final ComposeState sizeRowLocals = composer.currentLocals();
                    final Modifier sizeRowMaterialized = LazyHelper.materializeModifier(composer, sizeRowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    }
                    else {
                        composer.useNode();
                    }
                    MathKt.applySetter(setMeasurePolicy, composer, sizeRowPolicy);
                    MathKt.applySetter(setLocals, composer, sizeRowLocals);
                    StringBuilderUtils.applyKeyHash(sizeRowKeyHash, composer, setCompositeKeyHash, composer);
                    MathKt.applySetter(setModifier, composer, sizeRowMaterialized);
                    // Own replace group for the size loop, closed by end(false) after it.
                    composer.startReplaceGroup(1032795626);
                    for (final SubtitleSize enumOption : (Iterable<SubtitleSize>) SubtitleSize.entries) {
                        final boolean selected = set.subtitleSize == enumOption;
                        // Same change checks as the fit-mode loop, keyed on the size handler and
                        // the option's ordinal.
                        final boolean invalid = composer.changed(onSubtitleSizeChange) | composer.changed(enumOption.ordinal());
                        Object onSelect = composer.rememberedValue();
                        if (invalid || onSelect == empty) {
                            onSelect = new TrackBinding(onSubtitleSizeChange, enumOption, (byte) 9);
                            composer.updateRememberedValue(onSelect);
                        }
                        Toggle.selectableChip(selected, (ValueProvider) onSelect, ChipKit.composableLambda(530718535, new TrackLabel(enumOption, (byte) 24), composer), new Sizing(1.0f, true), false, null, null, null, null, null, composer, 384, 4080);
                    }
                    composer.end(false);
                    // The first end(true) closes the size row and the second closes the outer
                    // scrolling column opened at the top of this branch.
                    composer.end(true);
                    composer.end(true);
                }
                else {
                    // Skipped call: no nodes or slots are touched and Unit is still returned.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Player-screen branch: the fields hold the ExoPlayer, activity and state holders
            // given to the first constructor.
            case 0: {
                final ExoPlayer player = (ExoPlayer) target;
                final ComposeActivity activity = (ComposeActivity) owner;
                final StateHolder uiState = (StateHolder) scope;
                final SettingsStore settingsStore = (SettingsStore) provider;
                final StateHolder sourceState = (StateHolder) settings;
                final StateHolder cueState = (StateHolder) labels;
                final StateHolder sizeState = (StateHolder) handlers;
                final StateHolder sizeExtraState = (StateHolder) extras;
                final ScopeHolder scopeHolder = (ScopeHolder) p0;
                final Composer composer = (Composer) p1;
                final int changed = (Integer) p2;
                // Fails with NullPointerException on a null scope before any slot is read.
                scopeHolder.getClass();
                if (composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
                    // The current UI state is read once here and passed to playerScreen.
                    final PlayerUiState state = (PlayerUiState) uiState.getValue();
                    // Bindings without change checks are built only on first composition while
                    // their slot is EMPTY, so they keep the holders passed at that time.
                    Object settingsBinding = composer.rememberedValue();
                    if (settingsBinding == empty) {
                        settingsBinding = new SettingsBinding(settingsStore, (byte) 0);
                        composer.updateRememberedValue(settingsBinding);
                    }
                    final ValueProvider onSettings = (ValueProvider) settingsBinding;
                    Object sourceBinding = composer.rememberedValue();
                    if (sourceBinding == empty) {
                        sourceBinding = new SourceBinding(sourceState, (byte) 3);
                        composer.updateRememberedValue(sourceBinding);
                    }
                    final ActionHandler onSourceSelect = (ActionHandler) sourceBinding;
                    // Player-keyed bindings: each is rebuilt when changedInstance reports a
                    // different ExoPlayer instance.
                    final boolean playerChanged = composer.changedInstance(player);
                    Object playerBinding = composer.rememberedValue();
                    if (playerChanged || playerBinding == empty) {
                        playerBinding = new PlayerBinding(player, (byte) 0);
                        composer.updateRememberedValue(playerBinding);
                    }
                    final ValueProvider playerAction = (ValueProvider) playerBinding;
                    // A separate changedInstance call per binding is needed because each call
                    // takes part in the composer's slot sequence.
                    final boolean seekChanged = composer.changedInstance(player);
                    Object seekReference = composer.rememberedValue();
                    if (seekChanged || seekReference == empty) {
                        // Function reference to the player's seekTo taking a long, with arity 1.
                        seekReference = new SeekReference(1, player, ExoPlayer.class, "seekTo", "seekTo(J)V", 0, (byte) 7);
                        composer.updateRememberedValue(seekReference);
                    }
                    final ActionHandler seekTo = (ActionHandler) seekReference;
                    final boolean seekActionChanged = composer.changedInstance(player);
                    Object seekActionBinding = composer.rememberedValue();
                    if (seekActionChanged || seekActionBinding == empty) {
                        seekActionBinding = new SeekAction(player, (byte) 0);
                        composer.updateRememberedValue(seekActionBinding);
                    }
                    final ActionHandler seekAction = (ActionHandler) seekActionBinding;
                    Object primaryCueBinding = composer.rememberedValue();
                    if (primaryCueBinding == empty) {
                        // Two bindings over the same cue holder, told apart only by their byte
                        // tag.
                        primaryCueBinding = new CueBinding(cueState, (byte) 17);
                        composer.updateRememberedValue(primaryCueBinding);
                    }
                    final ValueProvider primaryCueAction = (ValueProvider) primaryCueBinding;
                    Object secondaryCueBinding = composer.rememberedValue();
                    if (secondaryCueBinding == empty) {
                        secondaryCueBinding = new CueBinding(cueState, (byte) 18);
                        composer.updateRememberedValue(secondaryCueBinding);
                    }
                    final ValueProvider secondaryCueAction = (ValueProvider) secondaryCueBinding;
                    // Keyed on the activity instance and the uiState holder; the binding is
                    // remembered even when the feature is missing, so the slot sequence does not
                    // depend on the device.
                    final boolean pipChanged = composer.changedInstance(activity) | composer.changed(uiState);
                    Object pipBinding = composer.rememberedValue();
                    if (pipChanged || pipBinding == empty) {
                        pipBinding = new PipBinding(activity, uiState, (byte) 0);
                        composer.updateRememberedValue(pipBinding);
                    }
                    final ValueProvider onPip = (ValueProvider) pipBinding;
                    // Picture-in-picture is only offered when the device supports it
                    final ValueProvider pipAction = activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture") ? onPip : null;
                    Object sizeBinding = composer.rememberedValue();
                    if (sizeBinding == empty) {
                        sizeBinding = new SizeBinding(sizeState, sizeExtraState, (byte) 0);
                        composer.updateRememberedValue(sizeBinding);
                    }
                    final ValueProvider sizeAction = (ValueProvider) sizeBinding;
                    // The three LocalDefaults and the ActionDispatcher2 carry only a byte tag and
                    // no captured state, so each is built once and reused.
                    Object firstDefaults = composer.rememberedValue();
                    if (firstDefaults == empty) {
                        firstDefaults = new LocalDefaults((byte) 10);
                        composer.updateRememberedValue(firstDefaults);
                    }
                    final ValueProvider firstLocalDefault = (ValueProvider) firstDefaults;
                    Object secondDefaults = composer.rememberedValue();
                    if (secondDefaults == empty) {
                        secondDefaults = new LocalDefaults((byte) 11);
                        composer.updateRememberedValue(secondDefaults);
                    }
                    final ValueProvider secondLocalDefault = (ValueProvider) secondDefaults;
                    Object dispatcherBinding = composer.rememberedValue();
                    if (dispatcherBinding == empty) {
                        dispatcherBinding = new ActionDispatcher2((byte) 7);
                        composer.updateRememberedValue(dispatcherBinding);
                    }
                    final ActionHandler dispatcher = (ActionHandler) dispatcherBinding;
                    Object thirdDefaults = composer.rememberedValue();
                    if (thirdDefaults == empty) {
                        thirdDefaults = new LocalDefaults((byte) 9);
                        composer.updateRememberedValue(thirdDefaults);
                    }
                    final ValueProvider thirdLocalDefault = (ValueProvider) thirdDefaults;
                    // Hands the state, player and all bindings to playerScreen; the null and false
                    // are fixed arguments and the two trailing ints are the changed masks passed
                    // to it.
                    StateFlowDefaults.playerScreen(state, player, onSettings, onSourceSelect, this.onClick, playerAction, seekTo, seekAction, null, primaryCueAction, secondaryCueAction, pipAction, sizeAction, firstLocalDefault, false, secondLocalDefault, dispatcher, thirdLocalDefault, composer, 905973128, 14380422);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

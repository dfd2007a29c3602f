/*
 * Renders a source-language picker and derives a language label for one source. showLanguages lays
 * out a column holding a caption and a horizontally scrolling row with one filter chip per
 * language, marking the chip equal to the selected string, and leaves a restart block so the
 * composer can run it again with the same arguments. languageLabel returns null for subtitle-like
 * titles unless the source is detected as Russian, otherwise the label of its language list, with
 * Russian as the fallback when detection says so.
 */
package unnamed;

import java.util.List;

public abstract class SourceLanguages {
    /**
     * Matches a Cyrillic word stem anywhere, or sub, subs, subtitle or subtitles as whole words.
     */
    public static final HlsRegex subtitleRegex = new HlsRegex("субтитр|\\bsub(?:s|titles?)?\\b", 0);

    public static final void showLanguages(int i, ActionHandler actionHandler, Composer composer,
            UiModifier modifier, String str, List list) {
        composer.startRestartGroup(-403892800);
        // Bits 4 or 2 record whether str changed and bits 32 or 16 whether list changed, OR'd onto
        // the caller's flags i.
        int changedFlags = i | (composer.changed(str) ? 4 : 2) | (composer.changed(list) ? 32 : 16);
        // With i = 0 and nothing changed, flags are 2 | 16 = 18, and 18 & 1171 = 18 differs from
        // 1170, so the second argument is true.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 1171) != 1170)) {
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, UiDefaults.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentCompositionLocalMap();
            UiModifier columnModifier = ComposedModifiers.materialize(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            kotlin.jvm.functions.Function0 factory = LayoutNodes.factory;
            // On insertion a new layout node is created, otherwise the current one is reused; the
            // setters below are applied in both cases.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            LayoutUtils.update(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalValues = NodeSetters.setLocalValues;
            LayoutUtils.update(setLocalValues, composer, localValues);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            LayoutUtils.update(setKeyHash, composer, keyHashValue);
            LayoutUtils.commitKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            LayoutUtils.update(setModifier, composer, columnModifier);
            TextAppearance style = ((ThemeTypography) composer.consume(TypographyLocals.localTypography)).labelStyle;
            TextComponents.text("\u042f\u0437\u044b\u043a \u0438\u0441\u0442\u043e\u0447\u043d\u0438\u043a\u043e\u0432", null,
                    ((ThemeColors) composer.consume(ThemeColorLocals.localColors)).secondaryText, null, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 131066);
            // Languages are laid out as a horizontally scrollable row of chips.
            UiModifier rowModifier = ContainerHelper.horizontalScroll(Alignments.modifier,
                    ContainerHelper.rememberScrollState(composer), false);
            // Chips in the row are spaced 8 apart and centred vertically.
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(8.0F, true, new LocaleItem((byte) 6)),
                    UiDefaults.centerVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocalValues = composer.currentCompositionLocalMap();
            UiModifier materializedRow = ComposedModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LayoutUtils.update(setMeasurePolicy, composer, rowPolicy);
            LayoutUtils.update(setLocalValues, composer, rowLocalValues);
            SharedHelpers.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            LayoutUtils.update(setModifier, composer, materializedRow);
            composer.startReplaceGroup(173858525);
            for (String language : (List<String>) list) {
                boolean selected = ObjectsUtil.areEqual(language, str);
                // The click callback is rebuilt when this language changed or when changedFlags &
                // 14 equals 4, as set above when str changed, so it never holds a stale selection.
                boolean languageChanged = composer.changed(language) | (changedFlags & 14) == 4;
                Object onClick = composer.rememberedValue();
                if (languageChanged || onClick == ComposerDefaults.EMPTY) {
                    onClick = new LanguageSelectAction(language, str, actionHandler, (byte) 20);
                    composer.updateRememberedValue(onClick);
                }
                ChipHelper.filterChip(selected, (ValueProvider) onClick,
                        ComposableLambdas.rememberComposableLambda(1706649609, new NavigationAction(language, (byte) 14),
                                composer),
                        null, false, null, null, null, null, null, composer, 384, 4088);
            }
            // Closes the chip replace group, then the row node, then the column node, in the
            // reverse of their opening order.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means no restart is recorded; otherwise the block keeps the same arguments
        // for the next run.
        RestartScope s = composer.endRestartGroup();
        if (s != null) {
            s.block = new ShowLanguagesRestart(str, list, actionHandler, modifier, i);
        }
    }

    public static final String languageLabel(Source reportRequest) {
        // Subtitle-like titles get no label unless the Russian check passes.
        if (subtitleRegex.containsMatchIn(reportRequest.title) && !VoiceDetector.isRussian(reportRequest, false)) {
            return null;
        }
        String str = CoroutineUtils.labelOf(reportRequest.languages);
        // With no label from the language list, the Russian check decides between the Russian name
        // and null.
        if (str == null) {
            if (VoiceDetector.isRussian(reportRequest, false)) {
                return "Русский";
            }
            return null;
        }
        return str;
    }
}

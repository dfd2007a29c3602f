/*
 * Renders one row of a lazily built list for a given item index, with switchingKind choosing the
 * row type. Kind 0 draws a ScreenItem source row, kind 1 a TorrentSource row, and any other value
 * an Episode row. Each branch folds the incoming changed flags into a dirty mask and asks the
 * composer whether to render. It then reads the item from items and builds the row's texts and
 * active marker from state. Click actions are kept in the composer's remembered slot and rebuilt
 * only when their inputs change. The episode branch also starts a load-more effect near the end of
 * its list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ComposableItemLambda implements QuadFunction {
    /**
     * Selects the branch in invoke. content and state are cast to different types per branch, so
     * each kind must be paired with matching constructor arguments.
     */
    public final byte switchingKind;
    public final List items;
    public final Object state;
    public final Object content;
    public final ActionHandler callback;

    public ComposableItemLambda(List items, Object state, Object content, ActionHandler callback, byte switchingKind) {
        this.switchingKind = switchingKind;
        this.items = items;
        this.state = state;
        this.content = content;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.switchingKind) {
            case 0: {
                ItemScope itemHolder = (ItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer $composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                SourcesViewModel viewModel = (SourcesViewModel) this.content;
                int dirty;
                // When bits 2 and 4 of changedFlags are both clear, the composer is asked whether
                // the scope changed, adding 4 if it did and 2 if not. Otherwise the caller's bits
                // are kept.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (!$composer.changed(itemHolder) ? 2 : 4);
                } else {
                    dirty = changedFlags;
                }
                // Does the same for the index: it adds 32 if the index changed and 16 if not,
                // unless changedFlags already holds bit 16 or 32.
                if ((changedFlags & 0x30) == 0) {
                    dirty |= $composer.changedInt(itemIndex) ? 32 : 16;
                }
                // The row body runs when shouldSkip returns true and is skipped otherwise.
                // Example: changedFlags 0 with nothing changed gives dirty 2|16 = 18, and 18 &
                // 0x93 = 18, which differs from 146, so the second argument is true. changedFlags
                // 128 with nothing changed gives 146, and the argument becomes false.
                if ($composer.shouldSkip(dirty & 1, (dirty & 0x93) != 146)) {
                    ScreenItem screenItem = (ScreenItem) this.items.get(itemIndex);
                    $composer.startReplaceableGroup(125602155);
                    ReportRequest source = screenItem.request;
                    String resolvedLanguage = source.language;
                    // Falls back in two steps: first to the label derived from the item's source
                    // when the request's language is blank, then to a fixed text when that label
                    // is null.
                    if (StringSplitter.isBlank(resolvedLanguage)) {
                        resolvedLanguage = SourceLanguages.languageLabel(screenItem.getSource());
                        if (resolvedLanguage == null) {
                            resolvedLanguage = "\u042f\u0437\u044b\u043a \u043d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d";
                        }
                    }
                    // Joins the request name, the formatted label and a status text with a
                    // separator. The status entry is null unless screenItem.checking is set.
                    String topText = ListUtils.joinToString(ArrayJoiner.asList(new String[]{source.name,
                                    FontProviders.formatName(screenItem.label()),
                                    screenItem.checking ? "\u041f\u0440\u043e\u0432\u0435\u0440\u044f\u0435\u043c\u2026" : null}),
                            " \u00b7 ", null, null, null, 62);
                    PlayerUiState playerUiState = (PlayerUiState) this.state;
                    List candidates = playerUiState.candidates;
                    // The candidate at currentIndex counts only if it is an OnlineState. The row
                    // is then active when that state's source equals this row's request.
                    Object active = ListUtils.getOrNull(playerUiState.currentIndex, candidates);
                    OnlineState onlineState = active instanceof OnlineState ? (OnlineState) active : null;
                    boolean isActive = ObjectsUtil.equal(onlineState != null ? onlineState.source : null, source);
                    // Uses non-short-circuit | so all three changed checks run on every pass, in
                    // the same order.
                    boolean inputsChanged = $composer.changedInstance(viewModel) | $composer.changedInstance(screenItem)
                            | $composer.changed(this.callback);
                    Object onClick = $composer.rememberedValue();
                    // Reuses the remembered click action unless an input changed or nothing was
                    // stored yet (EMPTY). Any new action is stored for the next pass.
                    if (inputsChanged || onClick == ComposerDefaults.EMPTY) {
                        onClick = new SourceRowAction(viewModel, screenItem, this.callback, (byte) 2);
                        $composer.updateRememberedValue(onClick);
                    }
                    StateFlowDefaults.SourceRow(resolvedLanguage, topText, isActive, (ValueProvider) onClick, $composer, 0);
                    $composer.endReplaceableGroup(false);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ItemScope itemHolder = (ItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer $composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                SourcesViewModel viewModel = (SourcesViewModel) this.content;
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (!$composer.changed(itemHolder) ? 2 : 4);
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    dirty |= $composer.changedInt(itemIndex) ? 32 : 16;
                }
                if ($composer.shouldSkip(dirty & 1, (dirty & 0x93) != 146)) {
                    TorrentSource torrent = (TorrentSource) this.items.get(itemIndex);
                    $composer.startReplaceableGroup(932485920);
                    String title = torrent.title;
                    String qualityLabel = FontProviders.formatName(torrent.height);
                    // A null quality label becomes an empty string, so the text never contains the
                    // word null.
                    String details = "\u0422\u043e\u0440\u0440\u0435\u043d\u0442 \u00b7 " + (qualityLabel == null ? "" : qualityLabel)
                            + " \u00b7 \u2191" + torrent.seeders + " \u2193" + torrent.peers;
                    PlayerUiState playerUiState = (PlayerUiState) this.state;
                    List candidates = playerUiState.candidates;
                    Object active = ListUtils.getOrNull(playerUiState.currentIndex, candidates);
                    TorrentCandidate candidate = active instanceof TorrentCandidate ? (TorrentCandidate) active : null;
                    // Stays null unless the active candidate is a TorrentCandidate with a torrent.
                    // In that case the row is active when its infoHash equals this torrent's.
                    Object activeHash = null;
                    if (candidate != null) {
                        TorrentSource activeTorrent = candidate.torrent;
                        if (activeTorrent != null) {
                            activeHash = activeTorrent.infoHash;
                        }
                    }
                    boolean isActive = ObjectsUtil.equal(activeHash, torrent.infoHash);
                    boolean inputsChanged = $composer.changedInstance(viewModel) | $composer.changedInstance(torrent)
                            | $composer.changed(this.callback);
                    Object onClick = $composer.rememberedValue();
                    if (inputsChanged || onClick == ComposerDefaults.EMPTY) {
                        onClick = new SourceRowAction(viewModel, torrent, this.callback, (byte) 3);
                        $composer.updateRememberedValue(onClick);
                    }
                    StateFlowDefaults.SourceRow(title, details, isActive, (ValueProvider) onClick, $composer, 0);
                    $composer.endReplaceableGroup(false);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ItemScope episodeHolder = (ItemScope) scopeArg;
                int itemIndex = ((Number) indexArg).intValue();
                Composer $composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                ValueProvider valueProvider = (ValueProvider) this.content;
                List list = (List) this.state;
                int dirty;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (!$composer.changed(episodeHolder) ? 2 : 4);
                } else {
                    dirty = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    dirty |= $composer.changedInt(itemIndex) ? 32 : 16;
                }
                if ($composer.shouldSkip(dirty & 1, (dirty & 0x93) != 146)) {
                    Episode episode = (Episode) this.items.get(itemIndex);
                    $composer.startReplaceableGroup(-589315657);
                    // near the end of the list: trigger loading of more items
                    if (itemIndex >= list.size() - 9) {
                        $composer.startReplaceableGroup(-1543029783);
                        // The threshold is measured on the list in state, not on items. Example:
                        // with 30 entries, indexes 21 and up take this branch. The current size is
                        // passed to LaunchedEffect with the remembered effect.
                        Integer listSize = list.size();
                        boolean providerChanged = $composer.changed(valueProvider);
                        Object loadMore = $composer.rememberedValue();
                        // The effect is rebuilt only when the provider changed or nothing is
                        // remembered yet.
                        if (providerChanged || loadMore == ComposerDefaults.EMPTY) {
                            loadMore = new LoadMoreEffect(valueProvider, null, (byte) 0);
                            $composer.updateRememberedValue(loadMore);
                        }
                        FontProviders.LaunchedEffect((SuspendFunction2) loadMore, $composer, listSize);
                    } else {
                        $composer.startReplaceableGroup(-589242653);
                    }
                    // Closes whichever of the two groups was opened above, so both branches leave
                    // the nesting balanced.
                    $composer.endReplaceableGroup(false);
                    // The episode row's click action depends only on the callback and the episode.
                    boolean inputsChanged = $composer.changed(this.callback) | $composer.changedInstance(episode);
                    Object onClick = $composer.rememberedValue();
                    if (inputsChanged || onClick == ComposerDefaults.EMPTY) {
                        onClick = new EpisodeClickAction(this.callback, episode, (byte) 0);
                        $composer.updateRememberedValue(onClick);
                    }
                    FontLoader.EpisodeRow(episode, (ValueProvider) onClick, null, null, $composer, 0, 12);
                    $composer.endReplaceableGroup(false);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Dispatches one callback argument to a small handler chosen by the kind byte, acting on the
 * object stored in this.target. Each branch of invokeSuspend casts both the target and the
 * argument to the types it expects. It then updates a state holder, launches a coroutine, or
 * builds and returns a value. The branches cover torrent session startup, watch list teardown,
 * search filter changes, subtitle and stream switching, HTTP client config rebuilding, key-to-edit
 * mapping, vote counting and update notices. Several branches write state through a
 * read-then-retry loop so that a concurrent writer is not lost. Most branches return s85.a;
 * branches 1, 8, 17 and 19 return their own result instead.
 */
package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.media3.exoplayer.ExoPlayer;

import com.frostwire.jlibtorrent.Address;
import com.frostwire.jlibtorrent.SessionManager;
import com.frostwire.jlibtorrent.SessionParams;
import com.frostwire.jlibtorrent.SettingsPack;
import com.frostwire.jlibtorrent.swig.ip_filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One instance serves a single kind for its whole life, since kind is final. The kind and the
 * target must agree: each branch casts this.target without checking, so a mismatch fails with
 * ClassCastException at call time.
 */
public final class TorrentSessionTask extends SuspendLambdaBase implements ActionHandler {

    /**
     * Selects the branch of invokeSuspend: values 0 to 22 each have their own case, and any other
     * value falls through to the update notice branch under default.
     */
    public final byte kind;

    /**
     * Every argument but kind goes unchanged to SuspendLambdaBase; kind is stored afterwards and
     * read on each invokeSuspend call.
     */
    public TorrentSessionTask(int argCount, Object receiver, Class ownerClass, String name, String signature, int flags, byte kind) {
        super(argCount, receiver, ownerClass, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Builds and starts a torrent session for branch 19, with the argument unboxed as the enabled
     * flag passed to buildSettings and verifySettings. Stream files are cleared before any
     * settings are built. If anything after construction throws, including the peer class check,
     * the session is stopped and the same Throwable is rethrown, so callers never receive a
     * half-configured session.
     */
    private final Object createSessionManager(Object value) {
        boolean enabled = (Boolean) value;
        TorrentEngine engine = (TorrentEngine) this.target;
        // Runs before the new session exists, so clearing cannot race with a session started by
        // this call.
        engine.clearStreamFiles();
        // The connection cap depends only on the low RAM flag: 80 on low RAM devices, 200
        // otherwise, applied on top of whatever buildSettings produced for the enabled flag.
        SettingsPack settings = engine.buildSettings(enabled).connectionsLimit(engine.lowRamDevice ? 80 : 200);
        settings.setEnableDht(true);
        settings.setEnableLsd(true);
        SessionParams sessionParams = new SessionParams(settings);
        // POSIX disk I/O is selected on the params before start, because these params are only
        // read when the session starts.
        sessionParams.setPosixDiskIO();
        SessionManager sessionManager = new SessionManager(false);
        try {
            sessionManager.addListener(TorrentAlertLogger.INSTANCE);
            // The alert logger is registered before start so alerts raised during startup are also
            // delivered to it.
            sessionManager.start(sessionParams);
            // Every IPv4 and IPv6 peer goes into peer class 1
            ip_filter peerClassFilter = new ip_filter();
            // The range runs from the lowest to the highest IPv4 address, so no IPv4 peer falls
            // outside class 1.
            peerClassFilter.add_rule(new Address("0.0.0.0").swig(), new Address("255.255.255.255").swig(), 1L);
            // The IPv6 rule likewise spans the whole address space, from all zeros to all ones.
            peerClassFilter.add_rule(new Address("::").swig(), new Address("ffff:ffff:ffff:ffff:ffff:ffff:ffff:ffff").swig(), 1L);
            sessionManager.swig().set_peer_class_filter(peerClassFilter);
            // Settings are verified after the filter is installed; the filter is then read back
            // from the session, so the check below tests what the running session holds rather
            // than the local object.
            engine.verifySettings(sessionManager, enabled);
            ip_filter appliedFilter = sessionManager.swig().get_peer_class_filter();
            // The samples are private, loopback, link-local and unique local addresses in IPv4 and
            // IPv6; each must map to class 1, and one miss is enough to abort startup.
            for (String address : (List<String>) ListFactory.asList(new String[]{"10.0.0.1", "172.16.0.1", "192.168.0.1", "169.254.0.1", "127.0.0.1", "::1", "fc00::1", "fe80::1"})) {
                if (appliedFilter.access(new Address(address).swig()) != 1L) {
                    throw new IllegalStateException("libtorrent LAN upload policy was not applied");
                }
            }
            return sessionManager;
        } catch (Throwable th) {
            // Stop failures are swallowed so that the original startup error, not a secondary one,
            // reaches the caller.
            try {
                sessionManager.stop();
            } catch (Throwable ignored) {
            }
            throw th;
        }
    }

    /**
     * Runs the handler for this.kind with obj as its single argument. The return value is whatever
     * that branch yields, so callers must know which kind they hold before interpreting it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                // True reactivates the watch list; false cancels every tracked entry and the
                // pending one, then empties the list state.
                boolean active = (Boolean) obj;
                WatchList watchList = (WatchList) this.target;
                ItemSet items = watchList.items;
                if (active) {
                    watchList.activate();
                } else {
                    // Cancellation coroutines are launched only when a session exists, but the set
                    // is cleared and pending reset below in either case.
                    if (watchList.session != null) {
                        // Walk the control bytes of the hash set and cancel every occupied slot
                        Object[] keys = items.keys;
                        long[] control = items.control;
                        // Each long in control packs 8 one-byte slot markers, and group g covers
                        // keys g*8 to g*8+7. With fewer than 2 control words, lastGroup is
                        // negative and nothing is scanned.
                        int lastGroup = control.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = control[group];
                                // A group whose test yields exactly the mask is skipped without
                                // visiting its slots; any other group has its bytes checked one at
                                // a time.
                                if ((~slots << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                                    // Yields 8 for every group before lastGroup and 7 for
                                    // lastGroup itself. Example: with lastGroup 2, groups 0 and 1
                                    // scan 8 slots and group 2 scans 7. When group equals
                                    // lastGroup, ~0 is -1, and -1 >>> 31 is 1.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The lowest byte is the current slot; a value below 128,
                                        // high bit clear, marks a slot holding a key. Shifting
                                        // right by 8 after each slot brings the next marker down.
                                        if ((slots & 0xffL) < 128L) {
                                            // The key index is the group times 8 plus the slot, so
                                            // group 1, slot 3 reads keys[11].
                                            RateStart entry = (RateStart) keys[(group << 3) + slot];
                                            CoroutineBuilders.launch(watchList.getScope(), null, null, new ItemCancelCoroutine(watchList, entry, null, (byte) 0), 3);
                                        }
                                        slots >>= 8;
                                    }
                                    // Only the final group scans fewer than 8 slots, so this exits
                                    // the scan after lastGroup, and also skips the group ==
                                    // lastGroup check for that group.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The pending entry is cancelled with the variant byte 1, unlike the set
                        // entries, which use 0.
                        RateStart pending = watchList.pending;
                        if (pending != null) {
                            CoroutineBuilders.launch(watchList.getScope(), null, null, new ItemCancelCoroutine(watchList, pending, null, (byte) 1), 3);
                        }
                    }
                    // Clearing happens after the launches; each launched coroutine already holds
                    // its entry, so emptying the set does not lose them.
                    items.clear();
                    watchList.pending = null;
                }
                return s85.a;
            }
            case 1:
                // Returns the result of send directly rather than s85.a.
                return ((EventSink) this.target).send((ze0) obj);
            case 2: {
                NamedItem item = (NamedItem) obj;
                item.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.target;
                viewModel.getClass();
                // The filter copy takes the item's primary and secondary values, while the mask
                // 499 decides which other fields keep their current values. When applyFilter
                // returns false, a FlowSink2 coroutine with code 21 handles the item instead.
                if (!viewModel.applyFilter(SearchFilter.copyWith(((SearchState) viewModel.stateFlow.getValue()).filter, null, null, item.primary, item.secondary, null, false, 499))) {
                    CoroutineBuilders.launch(FileUtils2.scopeOf(viewModel), null, null, new FlowSink2(viewModel, item, null, (byte) 21), 3);
                }
                return s85.a;
            }
            case 3: {
                RatingSource quality = (RatingSource) obj;
                quality.getClass();
                SearchViewModel viewModel = (SearchViewModel) this.target;
                viewModel.getClass();
                ij4 stateFlow = viewModel.stateFlow;
                // Choosing the quality already in the filter does nothing: no state change and no
                // restart.
                if (quality != ((SearchState) stateFlow.getValue()).filter.quality) {
                    SearchQuery query = ((SearchState) stateFlow.getValue()).query;
                    // With no query, or a query whose primary and secondary are both null, the new
                    // quality is handed to a FlowSink2 coroutine with code 20. The state is then
                    // left unchanged and no search is restarted.
                    if ((query != null ? query.primary : null) == null) {
                        SearchQuery currentQuery = ((SearchState) stateFlow.getValue()).query;
                        if ((currentQuery != null ? currentQuery.secondary : null) == null) {
                            CoroutineBuilders.launch(FileUtils2.scopeOf(viewModel), null, null, new FlowSink2(viewModel, quality, null, (byte) 20), 3);
                            return s85.a;
                        }
                    }
                    // Retries until stateFlow.h accepts the value just read together with the
                    // rebuilt state, so a state written by another thread between read and write
                    // is reread rather than overwritten.
                    Object current;
                    SearchState state;
                    do {
                        current = stateFlow.getValue();
                        state = (SearchState) current;
                    } while (!stateFlow.h(current, SearchState.copyWith(state, null, SearchFilter.copyWith(state.filter, null, null, null, null, quality, false, 479), null, null, 0, 0, false, null, 253)));
                    // Restarts only after the loop has stored the new quality, so the restarted
                    // search reads the updated filter.
                    viewModel.restartSearch();
                }
                return s85.a;
            }
            case 4: {
                ((Set) obj).getClass();
                SubscriberRegistry registry = (SubscriberRegistry) this.target;
                // The listener values are read while holding registry.lock, and finally releases
                // the lock even if reading throws; the iteration below runs after the lock is
                // released.
                ReentrantLock lock = registry.lock;
                lock.lock();
                Iterable snapshot;
                try {
                    snapshot = x50.K0((Iterable) registry.listeners.values());
                } finally {
                    lock.unlock();
                }
                Iterator iterator = snapshot.iterator();
                if (iterator.hasNext()) {
                    ((Subscriber) iterator.next()).getClass();
                    throw null;
                }
                return s85.a;
            }
            case 5:
                ((g22) this.target).n((Throwable) obj);
                return s85.a;
            case 6: {
                boolean enabled = (Boolean) obj;
                TrackPicker picker = (TrackPicker) this.target;
                // Tracks come from the current UI state value, read once here, so both the disable
                // and enable paths below work on the same list.
                List tracks = ((PlayerUiState) picker.stateFlow.getValue()).textTracks;
                // On disable, the first track flagged enabled is remembered in picker.selected so
                // a later enable can restore it. If no track is enabled, the earlier remembered
                // track is kept.
                if (!enabled) {
                    Iterator iterator = tracks.iterator();
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        if (((TrackSelection) found).enabled) {
                            break;
                        }
                    }
                    TrackSelection active = (TrackSelection) found;
                    if (active != null) {
                        picker.selected = active;
                    }
                }
                TrackSelection selection;
                if (enabled) {
                    Iterator iterator = tracks.iterator();
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        TrackSelection candidate = (TrackSelection) found;
                        TrackSelection previous = picker.selected;
                        // A match needs equal group, index and id; unlike branch 10, the forced
                        // flag is not compared. A null picker.selected never matches.
                        if (previous != null && previous.group == candidate.group && previous.index == candidate.index && ObjectsUtil.equal(previous.id, candidate.id)) {
                            break;
                        }
                    }
                    selection = (TrackSelection) found;
                    if (selection == null) {
                        // Used when no track equals the remembered one, which includes the case
                        // where nothing was remembered.
                        selection = (TrackSelection) x50.q0(tracks);
                    }
                } else {
                    selection = null;
                }
                // Receives null when subtitles are being disabled.
                picker.applySelection(selection);
                return s85.a;
            }
            case 7:
                ((FeatureFlags) ((ExoPlayer) this.target)).seekTo(((Number) obj).longValue());
                return s85.a;
            case 8: {
                // A null argument still rebuilds the config with the new dispatcher, leaving every
                // timeout as copied.
                TimeoutConfig timeouts = (TimeoutConfig) obj;
                ConfigStore store = ((HttpClientHolder) this.target).store;
                store.getClass();
                // The builder starts from the current config, copying it field by field, so every
                // value not overwritten below keeps its old setting.
                OkHttpClientConfig config = (OkHttpClientConfig) HttpClientHolder.currentConfig.getValue();
                config.getClass();
                HttpConfigBuilder builder = new HttpConfigBuilder();
                builder.a = config.a;
                builder.b = config.D;
                c60.g0(builder.c, config.b);
                c60.g0(builder.d, config.c);
                builder.e = config.d;
                builder.f = config.e;
                builder.g = config.f;
                builder.h = config.g;
                builder.i = config.h;
                builder.j = config.i;
                builder.k = config.j;
                builder.l = config.k;
                builder.m = config.l;
                builder.n = config.m;
                builder.o = config.n;
                builder.p = config.o;
                builder.q = config.p;
                builder.r = config.q;
                builder.s = config.r;
                builder.t = config.s;
                builder.u = config.t;
                builder.v = config.u;
                builder.w = config.v;
                builder.x = config.w;
                builder.y = config.x;
                builder.z = config.y;
                builder.A = config.z;
                builder.B = (short) (int) (long) config.A;
                builder.C = config.B;
                builder.D = config.C;
                // Overwrites the value copied into builder.a a few lines above, so the rebuilt
                // config always carries a fresh dispatcher.
                builder.a = new OkHttpDispatcher((byte) 9);
                store.delegate.update(builder);
                if (timeouts != null) {
                    // Each timeout is applied only when its field is non-null; a null field keeps
                    // the copied value.
                    Number connectTimeout = timeouts.connectTimeoutMs;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    if (connectTimeout != null) {
                        long millis = connectTimeout.longValue();
                        TimeoutSpec defaults = TimeoutDefaults.DEFAULTS;
                        // Long.MAX_VALUE is turned into 0 before conversion. Example: 15000 passes
                        // through as 15000 milliseconds, while Long.MAX_VALUE becomes 0.
                        long checked = millis == Long.MAX_VALUE ? 0L : millis;
                        unit.getClass();
                        builder.x = qn5.b("timeout", checked, unit);
                    }
                    // The read timeout value is written to two builder fields, y and z, with the
                    // same Long.MAX_VALUE to 0 rule.
                    Number readTimeout = timeouts.readTimeoutMs;
                    if (readTimeout != null) {
                        long millis = readTimeout.longValue();
                        TimeoutSpec defaults = TimeoutDefaults.DEFAULTS;
                        long checked = millis == Long.MAX_VALUE ? 0L : millis;
                        unit.getClass();
                        builder.y = qn5.b("timeout", checked, unit);
                        builder.z = qn5.b("timeout", millis != Long.MAX_VALUE ? millis : 0L, unit);
                    }
                }
                // The returned config is built from the same builder instance passed to the store
                // earlier.
                return new OkHttpClientConfig(builder);
            }
            case 9: {
                String code = (String) obj;
                code.getClass();
                PhoneAuthViewModel viewModel = (PhoneAuthViewModel) this.target;
                ij4 statusText = viewModel.statusText;
                // Blank codes are ignored without touching the status text.
                if (!StringSplitter.isBlank(code)) {
                    // When the status already shows the checking message, the code is not resent.
                    // Setting the message before launching the FlowSink2 coroutine (code 6) makes
                    // a repeated call in the meantime a no-op.
                    if (!ObjectsUtil.equal(statusText.getValue(), "Проверяем код…")) {
                        statusText.j(null, "Проверяем код…");
                        CoroutineBuilders.launch(FileUtils2.scopeOf(viewModel), null, null, new FlowSink2(viewModel, code, null, (byte) 6), 3);
                    }
                }
                return s85.a;
            }
            case 10: {
                // Mirrors branch 6 but works on VideoPlayer through its accessors, and also
                // compares the forced flag when looking for the remembered track.
                boolean enabled = (Boolean) obj;
                VideoPlayer player = (VideoPlayer) this.target;
                List tracks = ((PlayerUiState) player.uiState.getValue()).textTracks;
                // On disable, the first enabled track is stored through setSelectedTrack, so a
                // later enable can find it again through getSelectedTrack.
                if (!enabled) {
                    Iterator iterator = tracks.iterator();
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        if (((TrackSelection) found).enabled) {
                            break;
                        }
                    }
                    TrackSelection active = (TrackSelection) found;
                    if (active != null) {
                        player.setSelectedTrack(active);
                    }
                }
                TrackSelection selection;
                if (enabled) {
                    Iterator iterator = tracks.iterator();
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        TrackSelection candidate = (TrackSelection) found;
                        TrackSelection previous = player.getSelectedTrack();
                        // Group, index, forced and id must all match; a track that differs only in
                        // forced is treated as a different track.
                        if (previous != null && previous.group == candidate.group && previous.index == candidate.index && previous.forced == candidate.forced && ObjectsUtil.equal(previous.id, candidate.id)) {
                            break;
                        }
                    }
                    selection = (TrackSelection) found;
                    if (selection == null) {
                        // Fallback when no track equals the stored one, or when none was stored.
                        selection = (TrackSelection) x50.q0(tracks);
                    }
                } else {
                    selection = null;
                }
                // Null is passed on disable, so the player has no subtitle track selected.
                player.setTrack(selection);
                return s85.a;
            }
            case 11: {
                // The argument is a shift delta in milliseconds, added to the current
                // subtitleShiftMs.
                long delta = ((Number) obj).longValue();
                kotlinx.coroutines.flow.MutableStateFlow uiState = ((VideoPlayer) this.target).uiState;
                Object current;
                PlayerUiState state;
                // MutableStateFlow.compareAndSet fails if another writer changed the value after
                // it was read, so the loop recomputes from the fresh value. Only the subtitle
                // shift field changes. The sum is passed to RangeUtils.clamp with limits -60000
                // and 60000; for example a shift of 59500 plus a delta of 1000 gives 60500, which
                // is passed with those limits.
                do {
                    current = uiState.getValue();
                    state = (PlayerUiState) current;
                } while (!uiState.compareAndSet(current, PlayerUiState.copy(state, null, null, null, 0, false, null, null, null, null, null, null, RangeUtils.clamp(state.subtitleShiftMs + delta, -60000L, 60000L), null, false, false, false, false, false, null, null, 0, 0, false, null, null, 33552383)));
                return s85.a;
            }
            case 12: {
                String query = (String) obj;
                query.getClass();
                ((PhoneVerificationViewModel) this.target).onQueryChanged(query);
                return s85.a;
            }
            case 13: {
                boolean checked = (Boolean) obj;
                SettingsModel viewModel = (SettingsModel) this.target;
                viewModel.getClass();
                // Kinds 13 and 14 share this shape and differ only in the variant byte passed to
                // SettingToggleCoroutine: 1 here, 0 in branch 14.
                CoroutineBuilders.launch(FileUtils2.scopeOf(viewModel), null, null, new SettingToggleCoroutine(viewModel, checked, null, (byte) 1), 3);
                return s85.a;
            }
            case 14: {
                boolean checked = (Boolean) obj;
                SettingsModel viewModel = (SettingsModel) this.target;
                viewModel.getClass();
                CoroutineBuilders.launch(FileUtils2.scopeOf(viewModel), null, null, new SettingToggleCoroutine(viewModel, checked, null, (byte) 0), 3);
                return s85.a;
            }
            case 15: {
                long offset = ((y23) obj).a;
                ScrubController controller = (ScrubController) this.target;
                // Without a ScrubTarget registered under ScrubKey.KEY on the controller, the
                // offset is dropped and nothing is launched.
                ScrubTarget scrubTarget = (ScrubTarget) MapUtils.get(controller, ScrubKey.KEY);
                if (scrubTarget != null) {
                    // The callback and the coroutine both receive the same offset, so the callback
                    // sees the position the coroutine was started for.
                    ScrubCallback callback = new ScrubCallback(controller, offset);
                    CoroutineBuilders.launch(controller.getScope(), null, null, new PlayerCoroutine(controller, offset, scrubTarget, callback, null, (byte) 3), 3);
                }
                return s85.a;
            }
            case 16:
                ((ActionRegistry) this.target).handlers.add((ActionHandler) obj);
                return s85.a;
            case 17: {
                // Returns a boolean telling the caller whether the key was consumed. Printable key
                // downs become text; other events go through a series of key tables that map to an
                // editing operation.
                KeyEvent event = ((KeyEventWrapper) obj).event;
                TextInputHandler handler = (TextInputHandler) this.target;
                StateValue pending = handler.pending;
                boolean editable = handler.editable;
                Selection typed;
                // Action 0 is KeyEvent.ACTION_DOWN; key ups and control characters skip the text
                // path and go on to the key table lookups.
                if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                    DeadKeyState deadKey = handler.deadKey;
                    deadKey.getClass();
                    int unicodeChar = event.getUnicodeChar();
                    Integer codePoint;
                    // KeyCharacterMap.COMBINING_ACCENT is the top bit of the unicode char; the
                    // accent itself is kept with that bit masked off. Nothing is typed for this
                    // press.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // Dead key: keep the accent for the next key press
                        deadKey.pending = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer accent = deadKey.pending;
                        // The stored accent is consumed by the next printable key whether or not
                        // it combines. For example, an accent followed by a key with no combined
                        // form yields getDeadChar 0, so only the plain character is typed and the
                        // accent is dropped.
                        if (accent != null) {
                            deadKey.pending = null;
                            int deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // appendCodePoint handles characters outside the basic plane, yielding a
                        // two-char string for them.
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        typed = new Selection(text, 1);
                    } else {
                        typed = null;
                    }
                } else {
                    typed = null;
                }
                boolean handled;
                if (typed != null) {
                    // Typed text on a read-only field is reported as not handled, so the event can
                    // propagate elsewhere.
                    if (editable) {
                        handler.commit(ListFactory.listOf(typed));
                        // A successful commit clears the pending value.
                        pending.value = null;
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else if (Invalidator.actionType(event) == 2) {
                    KeyMap keyMap = FontLoader.m;
                    int meta = KeyMeta.metaState(event);
                    EditOp op;
                    // The first table only handles meta 9 and meta 1. Its results are used before
                    // any later table is consulted, so for the same key and meta an earlier table
                    // always wins.
                    if (meta == 9) {
                        long key = CoroutineUtils.keyOf(event.getKeyCode());
                        if (KeyMatcher.matches(key, KeyMatcher.f)) {
                            op = EditOp.SELECT_LINE_LEFT;
                        } else if (KeyMatcher.matches(key, KeyMatcher.g)) {
                            op = EditOp.SELECT_LINE_RIGHT;
                        } else if (KeyMatcher.matches(key, KeyMatcher.d)) {
                            op = EditOp.SELECT_HOME;
                        } else if (KeyMatcher.matches(key, KeyMatcher.e)) {
                            op = EditOp.SELECT_END;
                        } else {
                            op = null;
                        }
                    } else if (meta == 1) {
                        long key = CoroutineUtils.keyOf(event.getKeyCode());
                        if (KeyMatcher.matches(key, KeyMatcher.f)) {
                            op = EditOp.LINE_LEFT;
                        } else if (KeyMatcher.matches(key, KeyMatcher.g)) {
                            op = EditOp.LINE_RIGHT;
                        } else if (KeyMatcher.matches(key, KeyMatcher.d)) {
                            op = EditOp.HOME;
                        } else if (KeyMatcher.matches(key, KeyMatcher.e)) {
                            op = EditOp.END;
                        } else if (KeyMatcher.matches(key, KeyMatcher.s)) {
                            op = EditOp.DELETE_FROM_LINE_START;
                        } else {
                            op = null;
                        }
                    } else {
                        op = null;
                    }
                    // The second table only handles the key matched by KeyMatcher.s and new line
                    // keys. For example, s with modifiers 0, 8 or 12 yields DELETE_PREV_CHAR, and
                    // with 2 or 10 DELETE_PREV_WORD.
                    if (op == null) {
                        EditKeymap keymap = StateFlowDefaults.l;
                        int modifiers = KeyMeta.metaState(event);
                        long key = CoroutineUtils.keyOf(event.getKeyCode());
                        if (KeyMatcher.matches(key, KeyMatcher.s)) {
                            if (modifiers == 0 || modifiers == 8 || modifiers == 12) {
                                op = EditOp.DELETE_PREV_CHAR;
                            } else if (modifiers == 2 || modifiers == 10) {
                                op = EditOp.DELETE_PREV_WORD;
                            } else {
                                op = null;
                            }
                        } else if (!KeyMatcher.matches(key, KeyMatcher.r) && !KeyMatcher.matches(key, KeyMatcher.E)
                                || modifiers != 0 && modifiers != 8 && modifiers != 2 && modifiers != 10) {
                            op = null;
                        } else {
                            op = EditOp.NEW_LINE;
                        }
                        // The third table covers meta 10, 2, 8, and key t with meta 1. For
                        // example, key k with meta 2 yields DELETE_PREV_CHAR here, before the base
                        // table is reached.
                        if (op == null) {
                            int shortcutMeta = KeyMeta.metaState(event);
                            if (shortcutMeta == 10) {
                                long shortcutKey = CoroutineUtils.keyOf(event.getKeyCode());
                                if (KeyMatcher.matches(shortcutKey, KeyMatcher.f) || KeyMatcher.matches(shortcutKey, KeyMatcher.H)) {
                                    op = EditOp.SELECT_LEFT_WORD;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.g) || KeyMatcher.matches(shortcutKey, KeyMatcher.I)) {
                                    op = EditOp.SELECT_RIGHT_WORD;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.d) || KeyMatcher.matches(shortcutKey, KeyMatcher.F)) {
                                    op = EditOp.SELECT_PREV_PARAGRAPH;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.e) || KeyMatcher.matches(shortcutKey, KeyMatcher.G)) {
                                    op = EditOp.SELECT_NEXT_PARAGRAPH;
                                } else {
                                    op = null;
                                }
                            } else if (shortcutMeta == 2) {
                                long shortcutKey = CoroutineUtils.keyOf(event.getKeyCode());
                                if (KeyMatcher.matches(shortcutKey, KeyMatcher.f) || KeyMatcher.matches(shortcutKey, KeyMatcher.H)) {
                                    op = EditOp.LEFT_WORD;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.g) || KeyMatcher.matches(shortcutKey, KeyMatcher.I)) {
                                    op = EditOp.RIGHT_WORD;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.d) || KeyMatcher.matches(shortcutKey, KeyMatcher.F)) {
                                    op = EditOp.PREV_PARAGRAPH;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.e) || KeyMatcher.matches(shortcutKey, KeyMatcher.G)) {
                                    op = EditOp.NEXT_PARAGRAPH;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.k)) {
                                    op = EditOp.DELETE_PREV_CHAR;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.t)) {
                                    op = EditOp.DELETE_NEXT_WORD;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.B)) {
                                    op = EditOp.DESELECT;
                                } else {
                                    op = null;
                                }
                            } else if (shortcutMeta == 8) {
                                long shortcutKey = CoroutineUtils.keyOf(event.getKeyCode());
                                if (KeyMatcher.matches(shortcutKey, KeyMatcher.v) || KeyMatcher.matches(shortcutKey, KeyMatcher.J)) {
                                    op = EditOp.SELECT_LINE_START;
                                } else if (KeyMatcher.matches(shortcutKey, KeyMatcher.w) || KeyMatcher.matches(shortcutKey, KeyMatcher.K)) {
                                    op = EditOp.SELECT_LINE_END;
                                } else {
                                    op = null;
                                }
                            } else if (shortcutMeta == 1 && KeyMatcher.matches(CoroutineUtils.keyOf(event.getKeyCode()), KeyMatcher.t)) {
                                op = EditOp.DELETE_TO_LINE_END;
                            } else {
                                op = null;
                            }
                            // The base table is last. Meta 10 only recognises key o as REDO, meta
                            // 2 covers clipboard and undo keys, meta 8 covers selection moves, and
                            // meta 0 covers plain navigation and editing keys; any other meta
                            // yields null.
                            if (op == null) {
                                Object fallback = keymap.fallback;
                                int baseMeta = KeyMeta.metaState(event);
                                EditOp shortcut;
                                if (baseMeta != 10) {
                                    if (baseMeta == 2) {
                                        long baseKey = CoroutineUtils.keyOf(event.getKeyCode());
                                        if (KeyMatcher.matches(baseKey, KeyMatcher.j) || KeyMatcher.matches(baseKey, KeyMatcher.x) || KeyMatcher.matches(baseKey, KeyMatcher.N)) {
                                            shortcut = EditOp.COPY;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.l)) {
                                            shortcut = EditOp.PASTE;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.m)) {
                                            shortcut = EditOp.CUT;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.i)) {
                                            shortcut = EditOp.SELECT_ALL;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.n)) {
                                            shortcut = EditOp.REDO;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.o)) {
                                            shortcut = EditOp.UNDO;
                                        } else {
                                            shortcut = null;
                                        }
                                    } else if (baseMeta == 8) {
                                        long baseKey = CoroutineUtils.keyOf(event.getKeyCode());
                                        if (KeyMatcher.matches(baseKey, KeyMatcher.f) || KeyMatcher.matches(baseKey, KeyMatcher.H)) {
                                            shortcut = EditOp.SELECT_LEFT_CHAR;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.g) || KeyMatcher.matches(baseKey, KeyMatcher.I)) {
                                            shortcut = EditOp.SELECT_RIGHT_CHAR;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.d) || KeyMatcher.matches(baseKey, KeyMatcher.F)) {
                                            shortcut = EditOp.SELECT_UP;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.e) || KeyMatcher.matches(baseKey, KeyMatcher.G)) {
                                            shortcut = EditOp.SELECT_DOWN;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.C) || KeyMatcher.matches(baseKey, KeyMatcher.L)) {
                                            shortcut = EditOp.SELECT_PAGE_UP;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.D) || KeyMatcher.matches(baseKey, KeyMatcher.M)) {
                                            shortcut = EditOp.SELECT_PAGE_DOWN;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.v) || KeyMatcher.matches(baseKey, KeyMatcher.J)) {
                                            shortcut = EditOp.SELECT_LINE_START;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.w) || KeyMatcher.matches(baseKey, KeyMatcher.K)) {
                                            shortcut = EditOp.SELECT_LINE_END;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.x) || KeyMatcher.matches(baseKey, KeyMatcher.N)) {
                                            shortcut = EditOp.PASTE;
                                        } else {
                                            shortcut = null;
                                        }
                                    } else if (baseMeta != 0) {
                                        shortcut = null;
                                    } else {
                                        long baseKey = CoroutineUtils.keyOf(event.getKeyCode());
                                        if (KeyMatcher.matches(baseKey, KeyMatcher.f) || KeyMatcher.matches(baseKey, KeyMatcher.H)) {
                                            shortcut = EditOp.LEFT_CHAR;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.g) || KeyMatcher.matches(baseKey, KeyMatcher.I)) {
                                            shortcut = EditOp.RIGHT_CHAR;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.d) || KeyMatcher.matches(baseKey, KeyMatcher.F)) {
                                            shortcut = EditOp.UP;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.e) || KeyMatcher.matches(baseKey, KeyMatcher.G)) {
                                            shortcut = EditOp.DOWN;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.h)) {
                                            shortcut = EditOp.CENTER;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.C) || KeyMatcher.matches(baseKey, KeyMatcher.L)) {
                                            shortcut = EditOp.PAGE_UP;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.D) || KeyMatcher.matches(baseKey, KeyMatcher.M)) {
                                            shortcut = EditOp.PAGE_DOWN;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.v) || KeyMatcher.matches(baseKey, KeyMatcher.J)) {
                                            shortcut = EditOp.LINE_START;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.w) || KeyMatcher.matches(baseKey, KeyMatcher.K)) {
                                            shortcut = EditOp.LINE_END;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.r) || KeyMatcher.matches(baseKey, KeyMatcher.E)) {
                                            shortcut = EditOp.NEW_LINE;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.s)) {
                                            shortcut = EditOp.DELETE_PREV_CHAR;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.t)) {
                                            shortcut = EditOp.DELETE_NEXT_CHAR;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.A)) {
                                            shortcut = EditOp.PASTE;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.y)) {
                                            shortcut = EditOp.CUT;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.z)) {
                                            shortcut = EditOp.COPY;
                                        } else if (KeyMatcher.matches(baseKey, KeyMatcher.p)) {
                                            shortcut = EditOp.TAB;
                                        } else {
                                            shortcut = null;
                                        }
                                    }
                                } else if (!KeyMatcher.matches(CoroutineUtils.keyOf(event.getKeyCode()), KeyMatcher.o)) {
                                    shortcut = null;
                                } else {
                                    shortcut = EditOp.REDO;
                                }
                                op = shortcut;
                            }
                        }
                    }
                    // Operations that modify the text only run when the field is editable
                    if (op != null && (!op.needsEdit || editable)) {
                        Flag result = new Flag();
                        // Starts as true and is passed into EditLambda, which can change it; its
                        // final value becomes the handled result.
                        result.value = true;
                        EditLambda edit = new EditLambda(op, handler, result, (byte) 5);
                        AnnotatedText text = handler.text;
                        EditState state = new EditState(text, handler.selection, handler.editor.snapshot(), pending);
                        edit.run(state);
                        boolean sameRange = RangeCompare.sameRange(state.range, text.range);
                        StyledText segment = state.segment;
                        // Output is emitted only when the edit changed the range or the text
                        // segment. The state holder is marked changed either way.
                        if (!sameRange || !ObjectsUtil.equal(segment, text.text)) {
                            handler.output.emit(AnnotatedText.withSegment(text, segment, state.range, 4));
                        }
                        handler.stateHolder.changed = true;
                        handled = result.value;
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 18: {
                // The argument is the requested vote, counted as up when it is 1 and down when it
                // is -1.
                int vote = ((Number) obj).intValue();
                ConnectionHolder holder = (ConnectionHolder) this.target;
                ij4 stateFlow = holder.stateFlow;
                ConnectionSource connection = holder.connection;
                // A new vote is processed only when holder.connection is null or reports it is not
                // connected. Otherwise the call is ignored and the state is untouched.
                if (connection == null || !connection.isConnected()) {
                    VoteCount previous = VoteCount.of(((VoteUiState) stateFlow.getValue()).votes);
                    VoteCount counts;
                    // With no previous counts, the update starts from zero up votes, zero down
                    // votes and no vote.
                    if (previous == null) {
                        counts = new VoteCount(0, 0, 0, null);
                    } else {
                        counts = previous;
                    }
                    int previousVote = counts.vote;
                    // Repeating the current vote takes it back
                    if (previousVote == vote) {
                        vote = 0;
                    }
                    Object current;
                    VoteCount updated;
                    do {
                        current = stateFlow.getValue();
                        VoteUiState state = (VoteUiState) current;
                        // The previous vote is removed and the new one added to its side. Example:
                        // with 5 up and 2 down and a previous vote of 1, a new vote of -1 gives 4
                        // up and 3 down. Repeating 1 gives vote 0, 4 up and 2 down. The score is
                        // carried over unchanged.
                        int upVotes = counts.upVotes - (previousVote == 1 ? 1 : 0) + (vote == 1 ? 1 : 0);
                        int downVotes = counts.downVotes - (previousVote == -1 ? 1 : 0) + (vote == -1 ? 1 : 0);
                        Double score = counts.score;
                        updated = new VoteCount(vote, upVotes, downVotes, score);
                        state.getClass();
                    } while (!stateFlow.h(current, new VoteUiState(updated, null)));
                    // The launched job is stored in holder.connection, and previous, which may be
                    // null, goes along with the new vote.
                    holder.connection = CoroutineBuilders.launch(FileUtils2.scopeOf(holder), null, null, new VoteSaveCoroutine(holder, vote, previous, null), 3);
                }
                return s85.a;
            }
            case 19:
                // Returns the started SessionManager; on failure the exception from
                // createSessionManager propagates unchanged.
                return createSessionManager(obj);
            case 20: {
                String setting = (String) obj;
                setting.getClass();
                StringSettingStore store = (StringSettingStore) this.target;
                store.getClass();
                // The value is stored as given; the only check is the null check above.
                store.settings.put(setting);
                return s85.a;
            }
            case 21: {
                // Moves through the eligible streams by the given step, wrapping around at either
                // end.
                int step = ((Number) obj).intValue();
                StreamPlayerViewModel viewModel = (StreamPlayerViewModel) this.target;
                viewModel.getClass();
                List sources = StreamUtils.SOURCES;
                Iterable streams = viewModel.streams;
                String language = viewModel.config.language;
                Set cached = (Set) viewModel.resolver.cache.flow.getValue();
                StreamItem current = viewModel.currentStream;
                String currentId = current != null ? current.id : null;
                streams.getClass();
                cached.getClass();
                List allSources = StreamUtils.SOURCES;
                Iterator iterator = allSources.iterator();
                Object found;
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                    if (ObjectsUtil.equal(((SourceItem) found).key, language)) {
                        break;
                    }
                }
                // If no source key equals the configured language, x50.p0 picks one from the full
                // source list instead.
                SourceItem source = (SourceItem) found;
                if (source == null) {
                    source = (SourceItem) x50.p0(allSources);
                }
                ArrayList candidates = new ArrayList<>();
                for (Object element : streams) {
                    StreamItem stream = (StreamItem) element;
                    // The current stream is always kept among the candidates, so its position can
                    // be found even when it would not match the source and cache filter.
                    if (!ObjectsUtil.equal(stream.id, currentId) && !StreamUtils.matches(stream, source, cached)) {
                        continue;
                    }
                    candidates.add(element);
                }
                List sorted = x50.E0(candidates, new FileAgeComparator((byte) 26));
                StreamItem selected = viewModel.currentStream;
                String selectedId = selected != null ? selected.id : null;
                int index = -1;
                int position = 0;
                for (StreamItem stream : (List<StreamItem>) sorted) {
                    if (ObjectsUtil.equal(stream.id, selectedId)) {
                        index = position;
                        break;
                    }
                    position++;
                }
                StreamItem next = null;
                // Switching needs at least two candidates and the current stream among them.
                // floorMod wraps negative steps: with 4 streams at index 0, a step of -1 picks
                // index 3, and from index 3 a step of 1 picks index 0.
                if (sorted.size() >= 2 && index >= 0) {
                    next = (StreamItem) sorted.get(Math.floorMod(index + step, sorted.size()));
                }
                if (next != null) {
                    // Switches with the arguments true and 350.
                    viewModel.switchStream(next, true, 350L);
                }
                return s85.a;
            }
            case 22: {
                String query = (String) obj;
                query.getClass();
                StreamPlayerViewModel viewModel = (StreamPlayerViewModel) this.target;
                viewModel.getClass();
                // The query is passed to the resolver without trimming or a blank check; only null
                // is rejected above.
                viewModel.resolver.update(query);
                return s85.a;
            }
            default: {
                ReleaseInfo request = (ReleaseInfo) obj;
                request.getClass();
                AppHolder holder = (AppHolder) this.target;
                holder.getClass();
                ij4 stateFlow = holder.stateFlow;
                Object state = stateFlow.getValue();
                // While the state is empty or loading, the request is ignored and finish is not
                // called.
                if ((state instanceof EmptyState) || (state instanceof LoadingState)) {
                    return s85.a;
                }
                // The release already shown comes from an UpdateAvailable or UpdatePending state;
                // any other state shows nothing.
                UpdateAvailable available = state instanceof UpdateAvailable ? (UpdateAvailable) state : null;
                ReleaseInfo shown;
                if (available != null) {
                    shown = available.request;
                } else {
                    UpdatePending updatePending = state instanceof UpdatePending ? (UpdatePending) state : null;
                    shown = updatePending != null ? updatePending.request : null;
                }
                // Only a strictly newer versionCode replaces the shown release. Example: with 41
                // shown, 42 replaces it while 41 or 40 keeps it; with nothing shown, any request
                // is stored.
                if (shown == null || shown.versionCode < request.versionCode) {
                    stateFlow.j(null, new UpdateAvailable(request));
                }
                // Runs whether or not the state was replaced, but only for states that passed the
                // empty and loading check.
                holder.finish();
                return s85.a;
            }
        }
    }
}

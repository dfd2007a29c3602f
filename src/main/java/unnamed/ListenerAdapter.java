/*
 * Routes player callbacks to one of two view models, chosen by the byte passed at construction:
 * kind 0 feeds a VideoPlayer, and any other value feeds a PlaybackProgressController. Each
 * callback switches on that byte, casts the shared target and writes into the target's state flow
 * with a read, copy and compareAndSet retry loop, so a concurrent writer's update is never
 * overwritten. For VideoPlayer it also checks pending torrent files against their tracks, fails
 * over or shows errors, picks an audio track once per isSeeking flag and rebuilds the audio, track
 * and resolution lists. For PlaybackProgressController it mirrors playback flags, chooses a
 * subtitle override and signals the end of playback.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds no state of its own beyond the two final fields; every effect of a callback lands on the
 * target or the target's state flow.
 */
public final class ListenerAdapter implements PlayerListener2 {
    /**
     * Picks the branch in every callback: 0 means the target is a VideoPlayer, and any other value
     * means a PlaybackProgressController.
     */
    public final byte kind;
    /**
     * Cast in each callback to the class that kind implies, so a target of the other class fails
     * the cast on the first event.
     */
    public final BaseViewModel target;

    /**
     * Nothing is checked here; kind and the target's class must agree, or the first callback
     * throws.
     */
    public ListenerAdapter(BaseViewModel baseViewModel, byte b) {
        this.kind = b;
        this.target = baseViewModel;
    }

    /**
     * Mirrors the player's isPlaying value into the target's UI state. The do-while reads the
     * current state, builds a copy carrying the new flag and retries compareAndSet until no other
     * writer has replaced the value in between. Without the retry, a concurrent update would be
     * overwritten or this one lost.
     */
    @Override
    public final void onIsPlayingChanged(boolean state) {
        switch (this.kind) {
            case 0:
                MutableStateFlow stateFlowImpl = ((VideoPlayer) this.target).uiState;
                Object value;
                do {
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, PlayerUiState.copy$default((PlayerUiState) value, null, null, null, 0, false, null, null, null, null, null, null, 0L, null, false, false, state, false, false, null, null, 0, 0, false, null, null, 33521663)));
                return;
            default:
                // Same retry pattern on the progress controller's state, replacing only the
                // isPlaying value.
                StateFlowImpl stateFlowImpl2 = ((PlaybackProgressController) this.target).state;
                Object value2;
                do {
                    value2 = stateFlowImpl2.getValue();
                } while (!stateFlowImpl2.compareAndSet(value2, ProgressUiState.copy$default((ProgressUiState) value2, null, 0, 0, false, null, null, state, false, 0L, 0L, 0, 0, false, false, null, null, 262015)));
                return;
        }
    }

    /**
     * Publishes the video's pixel size to the target's state.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoDimensions) {
        switch (this.kind) {
            case 0:
                // A size with a zero width or height is ignored, so the player keeps its last
                // stored dimensions. For example, 0x0 leaves the state untouched, while 1920x1080
                // is stored.
                if (videoDimensions.width > 0 && videoDimensions.height > 0) {
                    MutableStateFlow stateFlowImpl = ((VideoPlayer) this.target).uiState;
                    Object value;
                    do {
                        value = stateFlowImpl.getValue();
                    } while (!stateFlowImpl.compareAndSet(value, PlayerUiState.copy$default((PlayerUiState) value, null, null, null, 0, false, null, null, null, null, null, null, 0L, null, false, false, false, false, false, null, null, videoDimensions.width, videoDimensions.height, false, null, null, 30408703)));
                    return;
                }
                return;
            default:
                // The progress controller stores the size without the positive-size check, so a
                // 0x0 report does overwrite its stored dimensions.
                StateFlowImpl stateFlowImpl2 = ((PlaybackProgressController) this.target).state;
                Object value2;
                do {
                    value2 = stateFlowImpl2.getValue();
                } while (!stateFlowImpl2.compareAndSet(value2, ProgressUiState.copy$default((ProgressUiState) value2, null, 0, 0, false, null, null, false, false, 0L, 0L, videoDimensions.width, videoDimensions.height, false, false, null, null, 255999)));
                return;
        }
    }

    /**
     * Forwards subtitle cues from the player into UI state. The parameter holds the cue group, not
     * an error.
     */
    @Override
    public final void onCues(CueGroup playbackError) {
        switch (this.kind) {
            case 0:
                MutableStateFlow stateFlowImpl = ((VideoPlayer) this.target).uiState;
                // Player cues are stored only while no external subtitle is set, so embedded cues
                // never replace an external file's text. The check reads the state once before the
                // loop; the loop then retries only the write.
                if (((PlayerUiState) stateFlowImpl.getValue()).externalSubtitle == null) {
                    Object value;
                    do {
                        value = stateFlowImpl.getValue();
                    } while (!stateFlowImpl.compareAndSet(value, PlayerUiState.copy$default((PlayerUiState) value, null, null, null, 0, false, null, null, null, null, playbackError.cues, null, 0L, null, false, false, false, false, false, null, null, 0, 0, false, null, null, 33553919)));
                    return;
                }
                return;
            default:
                StateFlowImpl stateFlowImpl2 = ((PlaybackProgressController) this.target).state;
                // Each pass re-reads the state, so the playing check and the write are decided on
                // the same snapshot.
                while (true) {
                    Object value2 = stateFlowImpl2.getValue();
                    ProgressUiState progressUiState = (ProgressUiState) value2;
                    if (progressUiState.playing) {
                        if (stateFlowImpl2.compareAndSet(value2, ProgressUiState.copy$default(progressUiState, null, 0, 0, false, null, null, false, false, 0L, 0L, 0, 0, false, false, playbackError.cues, null, 196607))) {
                            return;
                        }
                    } else {
                        // While not playing, the cues are replaced by the empty list, so no text
                        // stays in state while playback is not running.
                        if (stateFlowImpl2.compareAndSet(value2, ProgressUiState.copy$default(progressUiState, null, 0, 0, false, null, null, false, false, 0L, 0L, 0, 0, false, false, NoItems.INSTANCE, null, 196607))) {
                            return;
                        }
                    }
                }
        }
    }

    /**
     * Reacts to Media3 playback-state changes, where 2 is buffering, 3 is ready and 4 is ended.
     * Both kinds first record whether the player is buffering, then act on ready or ended.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
        switch (this.kind) {
            case 0:
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                MutableStateFlow stateFlowImpl = videoPlayer.uiState;
                while (true) {
                    Object value = stateFlowImpl.getValue();
                    // The copy carries i == 2, so the buffering flag clears on any other state,
                    // such as ready or ended.
                    if (stateFlowImpl.compareAndSet(value, PlayerUiState.copy$default((PlayerUiState) value, null, null, null, 0, false, null, null, null, null, null, null, 0L, null, false, false, false, i == 2, false, null, null, 0, 0, false, null, null, 33488895))) {
                        break;
                    }
                }
                // With value 3 during pending torrent playback, a file whose tracks this device
                // can't play stops with the file's notice, which ends the handler.
                if (i == 3 && videoPlayer.isPlaybackPending) {
                    PlaybackRequest request = videoPlayer.request;
                    PlayableItem source = request != null ? request.getSource() : null;
                    // The torrent session is used only when the request's source is a GenericItem
                    // whose own source is a TorrentSource. Any other source leaves it null and
                    // skips the check.
                    TorrentFileStream torrentSource = source instanceof GenericItem && source.getSource() instanceof TorrentSource ? videoPlayer.activeSession : null;
                    if (torrentSource != null) {
                        String path = torrentSource.file.getPath();
                        // The file path is cut at '/' and then at '\\', so the check receives the
                        // file name under either separator style.
                        String name = StringUtils.getNameAfter('/', path, path);
                        String nameAfter = StringUtils.getNameAfter('\\', name, name);
                        // A non-null result is the notice for this file name and the engine's
                        // current tracks. This call passes true as the last argument, while
                        // onTracksChanged passes false for the same check.
                        String resolveUrl = SourceMessages.resolveUrl(nameAfter, videoPlayer.engine.getCurrentTracks(), true);
                        if (resolveUrl != null) {
                            videoPlayer.stopWithError(resolveUrl);
                            return;
                        }
                    }
                }
                // On ended, the work continues in a RestartCoroutine launched on the view model's
                // scope rather than inside the callback.
                if (i == 4) {
                    CoroutineBuilders.launch$default(FileUtils2.getViewModelScope(videoPlayer), null, null, new RestartCoroutine(videoPlayer, null, (byte) 6), 3);
                    return;
                }
                return;
            default:
                PlaybackProgressController playbackProgressController = (PlaybackProgressController) this.target;
                StateFlowImpl stateFlowImpl2 = playbackProgressController.state;
                while (true) {
                    Object value2 = stateFlowImpl2.getValue();
                    // Sets the controller's buffering flag from i == 2, clearing it on every other
                    // state.
                    if (stateFlowImpl2.compareAndSet(value2, ProgressUiState.copy$default((ProgressUiState) value2, null, 0, 0, false, null, null, false, i == 2, 0L, 0L, 0, 0, false, false, null, null, 261887))) {
                        break;
                    }
                }
                // finishPlayback runs before the event is sent, so a receiver of the Unit on
                // eventChannel sees the controller already finished. trySend does not suspend; if
                // the channel cannot take the value, the event is not delivered and the callback
                // still returns at once.
                if (i == 4) {
                    playbackProgressController.finishPlayback();
                    playbackProgressController.eventChannel.trySend(UnitValue.INSTANCE);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0 logs the error and, while a playback start is pending, turns it into a notice or a
     * failover. The progress controller only stores a fixed message.
     */
    @Override
    public final void onPlayerError(PlaybackException failure) {
        switch (this.kind) {
            case 0:
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                // The errorCode is mapped to its PlaybackException constant name for the log line
                // only; nothing else reads str.
                int code = failure.errorCode;
                String str;
                switch (code) {
                    case -110:
                        str = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                        break;
                    case -109:
                        str = "ERROR_CODE_END_OF_PLAYLIST";
                        break;
                    case -108:
                        str = "ERROR_CODE_SETUP_REQUIRED";
                        break;
                    case -107:
                        str = "ERROR_CODE_SKIP_LIMIT_REACHED";
                        break;
                    case -106:
                        str = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                        break;
                    case -105:
                        str = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                        break;
                    case -104:
                        str = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                        break;
                    case -103:
                        str = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                        break;
                    case -102:
                        str = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                        break;
                    case -100:
                        str = "ERROR_CODE_DISCONNECTED";
                        break;
                    case -6:
                        str = "ERROR_CODE_NOT_SUPPORTED";
                        break;
                    case -4:
                        str = "ERROR_CODE_PERMISSION_DENIED";
                        break;
                    case -3:
                        str = "ERROR_CODE_BAD_VALUE";
                        break;
                    case -2:
                        str = "ERROR_CODE_INVALID_STATE";
                        break;
                    case 1000:
                        str = "ERROR_CODE_UNSPECIFIED";
                        break;
                    case 1001:
                        str = "ERROR_CODE_REMOTE_ERROR";
                        break;
                    case 1002:
                        str = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                        break;
                    case 1003:
                        str = "ERROR_CODE_TIMEOUT";
                        break;
                    case 1004:
                        str = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                        break;
                    case 2000:
                        str = "ERROR_CODE_IO_UNSPECIFIED";
                        break;
                    case 2001:
                        str = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                        break;
                    case 2002:
                        str = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                        break;
                    case 2003:
                        str = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                        break;
                    case 2004:
                        str = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                        break;
                    case 2005:
                        str = "ERROR_CODE_IO_FILE_NOT_FOUND";
                        break;
                    case 2006:
                        str = "ERROR_CODE_IO_NO_PERMISSION";
                        break;
                    case 2007:
                        str = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                        break;
                    case 2008:
                        str = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                        break;
                    case 3001:
                        str = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                        break;
                    case 3002:
                        str = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                        break;
                    case 3003:
                        str = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                        break;
                    case 3004:
                        str = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                        break;
                    case 4001:
                        str = "ERROR_CODE_DECODER_INIT_FAILED";
                        break;
                    case 4002:
                        str = "ERROR_CODE_DECODER_QUERY_FAILED";
                        break;
                    case 4003:
                        str = "ERROR_CODE_DECODING_FAILED";
                        break;
                    case 4004:
                        str = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                        break;
                    case 4005:
                        str = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                        break;
                    case 4006:
                        str = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                        break;
                    case 5001:
                        str = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                        break;
                    case 5002:
                        str = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                        break;
                    case 5003:
                        str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                        break;
                    case 5004:
                        str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                        break;
                    case 6000:
                        str = "ERROR_CODE_DRM_UNSPECIFIED";
                        break;
                    case 6001:
                        str = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                        break;
                    case 6002:
                        str = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                        break;
                    case 6003:
                        str = "ERROR_CODE_DRM_CONTENT_ERROR";
                        break;
                    case 6004:
                        str = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                        break;
                    case 6005:
                        str = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                        break;
                    case 6006:
                        str = "ERROR_CODE_DRM_SYSTEM_ERROR";
                        break;
                    case 6007:
                        str = "ERROR_CODE_DRM_DEVICE_REVOKED";
                        break;
                    case 6008:
                        str = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                        break;
                    case 7000:
                        str = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                        break;
                    case 7001:
                        str = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                        break;
                    default:
                        // Codes outside the table are split by value. 1000000 and above is logged
                        // as a custom code, and anything else, such as 2009 or -1, as invalid.
                        str = code >= 1000000 ? "custom error code" : "invalid error code";
                        break;
                }
                // Time since the player's lastPositionTime on the elapsedRealtime clock. For
                // example, lastPositionTime 10000 and a current time of 13500 log "after 3500 ms".
                long elapsed = SystemClock.elapsedRealtime() - videoPlayer.lastPositionTime;
                Throwable cause = failure.getCause();
                // The cause is logged by simple class name only, and a missing cause concatenates
                // as the text null.
                LogStore.log("Screenly.Player", "error " + str + " after " + elapsed + " ms: " + (cause != null ? cause.getClass().getSimpleName() : null), null);
                // Only a failure while playback is still pending is handled beyond logging. The
                // flag is cleared first, so a later error during the same attempt is only logged.
                if (videoPlayer.isPlaybackPending) {
                    videoPlayer.isPlaybackPending = false;
                    PlaybackRequest request = videoPlayer.request;
                    PlayableItem source = request != null ? request.getSource() : null;
                    // Same torrent test as in onPlaybackStateChanged: only a GenericItem with a
                    // TorrentSource uses the active session.
                    TorrentFileStream torrentSource2 = source instanceof GenericItem && source.getSource() instanceof TorrentSource ? videoPlayer.activeSession : null;
                    String str2;
                    if (torrentSource2 != null) {
                        String path = torrentSource2.file.getPath();
                        String nameAfter = StringUtils.getNameAfter('/', path, path);
                        String nameAfter2 = StringUtils.getNameAfter('\\', nameAfter, nameAfter);
                        // For a torrent file, the notice is built from the bare file name and the
                        // numeric error code.
                        str2 = SourceMessages.describeUrl(nameAfter2, code);
                    } else {
                        // Any non-torrent source gets a fixed notice saying that the source is not
                        // responding.
                        str2 = "Источник не отвечает";
                    }
                    // An online source fails over to the request's next candidate, with the notice.
                    if (torrentSource2 == null && request != null) {
                        CoroutineBuilders.launch$default(FileUtils2.getViewModelScope(videoPlayer), null, null, new FailoverCoroutine(videoPlayer, request, str2), 3);
                        return;
                    }
                    // Reached for a torrent file, or for a non-torrent source that has no request
                    // to fail over from; the notice is then shown directly.
                    videoPlayer.showError(str2);
                    return;
                }
                // Errors that arrive after playback has started are only logged.
                return;
            default:
                StateFlowImpl stateFlowImpl3 = ((PlaybackProgressController) this.target).state;
                while (true) {
                    Object value3 = stateFlowImpl3.getValue();
                    // The progress controller stores a fixed message asking the user to retry or
                    // swipe to the next episode. It does not stop, retry or fail over.
                    if (stateFlowImpl3.compareAndSet(value3, ProgressUiState.copy$default((ProgressUiState) value3, null, 0, 0, false, "Видео не открылось. Повторите или смахните к следующей серии", null, false, false, 0L, 0L, 0, 0, false, false, null, null, 261855))) {
                        return;
                    }
                }
        }
    }

    /**
     * When the repeat mode becomes 1 (repeat one in Media3), playback is paused by clearing
     * playWhenReady. Every other mode is ignored by both kinds.
     */
    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        switch (this.kind) {
            case 0:
                if (repeatMode != 1) {
                    return;
                }
                ((VideoPlayer) this.target).engine.setPlayWhenReady(false);
                return;
            default:
                if (repeatMode != 1) {
                    return;
                }
                ((PlaybackProgressController) this.target).player.setPlayWhenReady(false);
                return;
        }
    }

    /**
     * z is the new playWhenReady value; the change reason i is not read by either kind.
     */
    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        switch (this.kind) {
            case 0:
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                m71 requestData = videoPlayer.engine;
                // Kept for the next open of a source (a quality change, a reload), which plays only if this was not a pause.
                videoPlayer.setPaused(!z);
                // Resuming while the watchdog reports a stall closes the active torrent session,
                // if there is one, and then calls play. play is called even when no session
                // exists.
                if (z && videoPlayer.watchdog.isStalled()) {
                    TorrentFileStream torrentFileStream = videoPlayer.activeSession;
                    if (torrentFileStream != null) {
                        torrentFileStream.close();
                    }
                    requestData.play();
                    return;
                }
                // Any other resume needs no further work here.
                if (z) {
                    return;
                }
                // On pause, a SyncCoroutine is launched on the view model's scope unless the
                // player has ended (state 4).
                int playbackState = requestData.getPlaybackState();
                if (playbackState == 4) {
                    return;
                }
                CoroutineBuilders.launch$default(FileUtils2.getViewModelScope(videoPlayer), null, null, new SyncCoroutine(videoPlayer, null, (byte) 2), 3);
                return;
            default:
                // The progress controller resumes only when the repository reports a network. A
                // pause, or a resume without a network, does nothing here.
                if (z) {
                    PlaybackProgressController playbackProgressController = (PlaybackProgressController) this.target;
                    if (playbackProgressController.repository.hasNetwork()) {
                        playbackProgressController.player.play();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Kind 0 runs up to three stages in order: the pending torrent file check, a one-time audio
     * track choice and a rebuild of the track lists in UI state. A failed file check returns
     * before the other two stages run.
     */
    @Override
    public final void onTracksChanged(Tracks tracksInfo) {
        switch (this.kind) {
            case 0: {
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                m71 requestData = videoPlayer.engine;
                PlaybackRequest request = videoPlayer.request;
                PlayableItem source = request != null ? request.getSource() : null;
                TorrentFileStream torrentSource = source instanceof GenericItem && source.getSource() instanceof TorrentSource ? videoPlayer.activeSession : null;
                if (torrentSource != null) {
                    // Checked only while playback is pending for a torrent source. A file that
                    // can't play stops with its notice at once, skipping audio selection and the
                    // UI update.
                    if (!videoPlayer.isPlaybackPending) {
                        torrentSource = null;
                    }
                    if (torrentSource != null) {
                        String path = torrentSource.file.getPath();
                        String name = StringUtils.getNameAfter('/', path, path);
                        // Same check as on the ready state, but with the tracks from this event
                        // and false as the last argument.
                        String resolveUrl = SourceMessages.resolveUrl(StringUtils.getNameAfter('\\', name, name), tracksInfo, false);
                        if (resolveUrl != null) {
                            videoPlayer.stopWithError(resolveUrl);
                            return;
                        }
                    }
                }
                // isSeeking guards the audio choice. Once it is set below, later track changes
                // skip straight to the UI update.
                boolean seeking = videoPlayer.isSeeking;
                NoItems empty = NoItems.INSTANCE;
                selection: {
                    if (!seeking) {
                        List groups = tracksInfo.getGroups();
                        if (!groups.isEmpty()) {
                            // Audio language is picked only once, when the first audio group appears
                            int groupCount = groups.size();
                            int groupIndex = 0;
                            Object group;
                            do {
                                // When the event has no audio group, isSeeking stays unset, so the
                                // choice is tried again on the next track change.
                                if (groupIndex >= groupCount) {
                                    break selection;
                                }
                                group = groups.get(groupIndex);
                                groupIndex++;
                            } while (((Tracks.Group) group).getType() != 1);
                            // Set before any selection, so any later track change, including one a
                            // selection below may cause, skips this block.
                            videoPlayer.isSeeking = true;
                            PlaybackRequest request2 = videoPlayer.request;
                            PlayableItem source2 = request2 != null ? request2.getSource() : null;
                            // sourceLanguage comes from the request's source. options lists the
                            // audio tracks of this event, each with its label, language and
                            // selected flag.
                            String sourceLanguage = videoPlayer.getSourceLanguage(source2);
                            ArrayList options = VideoPlayer.collectAudioTracks(tracksInfo);
                            PlaybackRequest request3;
                            // fromMetadata holds only for an OnlineState source whose request has
                            // its fromMetadata flag set. It switches between the two rule sets
                            // below.
                            boolean fromMetadata = source2 instanceof OnlineState && (request3 = videoPlayer.request) != null && request3.fromMetadata;
                            String preferredLabel;
                            // With metadata, the preferred label is the label of the first track
                            // named as original in English or Russian, compared after trimming and
                            // lowercasing. For example, a track labelled " Original " matches, and
                            // its label is kept as written.
                            if (fromMetadata) {
                                int count = options.size();
                                int k = 0;
                                Object found;
                                Iterable originalNames;
                                String label;
                                do {
                                    if (k >= count) {
                                        found = null;
                                        break;
                                    }
                                    found = options.get(k);
                                    k++;
                                    TrackOption option = (TrackOption) found;
                                    originalNames = (Iterable) ArrayHelpers.toSet(new String[]{"original", "original audio", "оригинал", "оригинальная дорожка"});
                                    String rawLabel = option.label;
                                    if (rawLabel != null) {
                                        label = StringUtils.trim(rawLabel).toString().toLowerCase(Locale.ROOT);
                                    } else {
                                        label = null;
                                    }
                                } while (!CollectionsExt.contains(originalNames, label));
                                TrackOption original = (TrackOption) found;
                                preferredLabel = original != null ? original.label : null;
                            } else {
                                // Without metadata, the preferred label is the audio label
                                // reported by the online source, or null for any other source.
                                OnlineState onlineState = source2 instanceof OnlineState ? (OnlineState) source2 : null;
                                if (onlineState != null) {
                                    ReportRequest details = onlineState.source;
                                    preferredLabel = details != null ? details.audioLabel : null;
                                } else {
                                    preferredLabel = null;
                                }
                            }
                            List sameLanguage;
                            // Keeps the tracks whose normalized language equals the normalized
                            // source language. A source language that normalizes to null yields an
                            // empty list.
                            if (fromMetadata) {
                                String normalize = CoroutineUtils.normalize(sourceLanguage);
                                ArrayList arrayList4 = new ArrayList<>();
                                sameLanguage = arrayList4;
                                int count = options.size();
                                for (int k = 0; k < count; k++) {
                                    Object next3 = options.get(k);
                                    if (normalize != null && Equality.areEqual(CoroutineUtils.normalize(((TrackOption) next3).language), normalize)) {
                                        arrayList4.add(next3);
                                    }
                                }
                            } else {
                                sameLanguage = empty;
                            }
                            // Leaving this block by break goes to the no-language notice. Falling
                            // through ends in a selection and a break out of selection.
                            noLanguage: {
                                if (fromMetadata) {
                                    // With metadata, having no track in the source language means
                                    // the language is missing.
                                    if (sameLanguage.isEmpty()) {
                                        break noLanguage;
                                    }
                                    // Several same-language tracks require one whose label equals
                                    // a non-null preferred label; otherwise the language counts as
                                    // missing. For example, two same-language tracks labelled Dub
                                    // and Original pass when the preferred label is Original, but
                                    // fail when it is null.
                                    if (sameLanguage.size() > 1) {
                                        if (sameLanguage.isEmpty()) {
                                            break noLanguage;
                                        }
                                        Iterator it2 = sameLanguage.iterator();
                                        do {
                                            if (!it2.hasNext()) {
                                                break noLanguage;
                                            }
                                        } while (!Equality.areEqual(((TrackOption) it2.next()).label, preferredLabel) || preferredLabel == null);
                                    }
                                }
                                // A second test, applied under both rule sets: when the normalized
                                // source language is known, is not Русский and there are audio
                                // tracks, it must appear among the tracks' normalized languages.
                                String normalize2 = CoroutineUtils.normalize(sourceLanguage);
                                languageKnown: {
                                    if (normalize2 != null && !normalize2.equals("Русский") && !options.isEmpty()) {
                                        ArrayList arrayList6 = new ArrayList<>(Iterables.sizeOrDefault(options, 10));
                                        int count = options.size();
                                        for (int k = 0; k < count; k++) {
                                            arrayList6.add(CoroutineUtils.normalize(((TrackOption) options.get(k)).language));
                                        }
                                        if (!arrayList6.isEmpty()) {
                                            int languageCount = arrayList6.size();
                                            for (int k = 0; k < languageCount; k++) {
                                                // If any track's language normalizes to null, the
                                                // test is skipped and the choice goes on.
                                                if ((String) arrayList6.get(k) == null) {
                                                    break languageKnown;
                                                }
                                            }
                                        }
                                        // Every track has a language and none of them matches, so
                                        // the source language counts as missing.
                                        if (!arrayList6.contains(normalize2)) {
                                            break noLanguage;
                                        }
                                    }
                                }
                                // With metadata, the same-language track that carries the
                                // preferred label wins.
                                if (fromMetadata) {
                                    Iterator it3 = sameLanguage.iterator();
                                    Object obj;
                                    TrackOption candidate;
                                    do {
                                        if (!it3.hasNext()) {
                                            obj = null;
                                            break;
                                        }
                                        obj = it3.next();
                                        candidate = (TrackOption) obj;
                                    } while (preferredLabel == null || !Equality.areEqual(candidate.label, preferredLabel));
                                    TrackOption chosen = (TrackOption) obj;
                                    // Without a label match, the same-language list must hold
                                    // exactly one element. The checks above leave either a label
                                    // match or exactly one track, so this takes that track; an
                                    // empty or longer list reaches the two error helpers and
                                    // returns without the UI update.
                                    if (chosen == null) {
                                        int size = sameLanguage.size();
                                        if (size == 0) {
                                            ElementErrors.noSuchElement("List is empty.");
                                            return;
                                        }
                                        if (size != 1) {
                                            ArgumentErrors.illegalArgument("List has more than one element.");
                                            return;
                                        }
                                        chosen = (TrackOption) sameLanguage.get(0);
                                    }
                                    // selectTrack is called only when the chosen track is not
                                    // already selected.
                                    if (!chosen.selected) {
                                        videoPlayer.selectTrack(chosen);
                                    }
                                    break selection;
                                }
                                // Without metadata, the choice uses the source's comma-separated
                                // labels, read as an empty string when absent.
                                String labels = source2 != null ? source2.getLabels() : null;
                                if (labels == null) {
                                    labels = "";
                                }
                                // Filtering by language applies only to a known source language
                                // other than Русский; otherwise every audio track is a candidate.
                                boolean filterByLanguage = sourceLanguage != null && !Equality.areEqual(CoroutineUtils.normalize(sourceLanguage), "Русский");
                                ArrayList candidates;
                                if (filterByLanguage) {
                                    candidates = new ArrayList<>();
                                    int count = options.size();
                                    for (int k = 0; k < count; k++) {
                                        Object option = options.get(k);
                                        if (Equality.areEqual(CoroutineUtils.normalize(((TrackOption) option).language), CoroutineUtils.normalize(sourceLanguage))) {
                                            candidates.add(option);
                                        }
                                    }
                                } else {
                                    candidates = options;
                                }
                                TrackOption best;
                                pick: {
                                    // An exact, case-insensitive match on the preferred label
                                    // decides first. If that track is already selected, nothing
                                    // changes; if no track matches, the label rules below run.
                                    if (preferredLabel != null) {
                                        String wanted = preferredLabel.toLowerCase(Locale.ROOT);
                                        best = null;
                                        int count = candidates.size();
                                        for (int k = 0; k < count; k++) {
                                            String candidateLabel = ((TrackOption) candidates.get(k)).label;
                                            if (candidateLabel == null) {
                                                candidateLabel = "";
                                            }
                                            if (candidateLabel.toLowerCase(Locale.ROOT).equals(wanted)) {
                                                best = (TrackOption) candidates.get(k);
                                                break;
                                            }
                                        }
                                        if (best != null) {
                                            if (!best.selected) {
                                                break pick;
                                            }
                                            best = null;
                                            break pick;
                                        }
                                    }
                                    // Match the first voice-over named by the source against the track labels
                                    String firstLabel = Transliterator.normalize(StringUtils.substringBefore(labels, ','));
                                    // A first label two characters long or shorter is dropped, and
                                    // track labels must also be longer than two characters. A
                                    // match is either string containing the other, compared after
                                    // normalizing both.
                                    if (firstLabel.length() <= 2) {
                                        firstLabel = null;
                                    }
                                    best = null;
                                    if (firstLabel != null) {
                                        int count = candidates.size();
                                        for (int k = 0; k < count; k++) {
                                            String candidateLabel = ((TrackOption) candidates.get(k)).label;
                                            if (candidateLabel == null) {
                                                candidateLabel = "";
                                            }
                                            String normalizedLabel = Transliterator.normalize(candidateLabel.toLowerCase(Locale.ROOT));
                                            if (normalizedLabel.length() > 2 && (StringUtils.contains(firstLabel, normalizedLabel, false) || StringUtils.contains(normalizedLabel, firstLabel, false))) {
                                                best = (TrackOption) candidates.get(k);
                                                break;
                                            }
                                        }
                                    }
                                    // With no language filter, if the label match found nothing
                                    // and the selected track's language starts with ru, that
                                    // selection is kept. Otherwise the first candidate whose
                                    // lowercased label LABEL_MATCHER accepts is taken.
                                    if (!filterByLanguage) {
                                        TrackOption selectedOption = null;
                                        int count = options.size();
                                        for (int k = 0; k < count; k++) {
                                            if (((TrackOption) options.get(k)).selected) {
                                                selectedOption = (TrackOption) options.get(k);
                                                break;
                                            }
                                        }
                                        boolean russianSelected = false;
                                        if (selectedOption != null) {
                                            String language = selectedOption.language;
                                            if (language != null) {
                                                russianSelected = StringMatching.startsWith(language, "ru", false);
                                            }
                                        }
                                        if (best == null) {
                                            if (russianSelected) {
                                                best = null;
                                            } else {
                                                int candidateCount = candidates.size();
                                                for (int k = 0; k < candidateCount; k++) {
                                                    String candidateLabel = ((TrackOption) candidates.get(k)).label;
                                                    if (candidateLabel == null) {
                                                        candidateLabel = "";
                                                    }
                                                    if (Transliterator.LABEL_MATCHER.matches(candidateLabel.toLowerCase(Locale.ROOT))) {
                                                        best = (TrackOption) candidates.get(k);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // With a language filter, the first same-language track is
                                        // the fallback. A pick that is already selected is
                                        // dropped, so nothing is selected twice.
                                        if (best == null) {
                                            best = (TrackOption) CollectionsExt.firstOrNull(candidates);
                                        }
                                        if (best == null || best.selected) {
                                            best = null;
                                        }
                                    }
                                }
                                if (best != null) {
                                    videoPlayer.selectTrack(best);
                                }
                                break selection;
                            }
                            // No-language path: the pending flag is cleared, the torrent session
                            // is closed if there is one, playback starts with the tracks as they
                            // are, and a notice says that the source lacks the chosen language.
                            // The UI update below still runs.
                            videoPlayer.isPlaybackPending = false;
                            TorrentFileStream torrentFileStream = videoPlayer.activeSession;
                            if (torrentFileStream != null) {
                                torrentFileStream.close();
                            }
                            requestData.play();
                            videoPlayer.showError("В источнике нет выбранного языка");
                        }
                    }
                }
                // Runs after every track change, whether or not an audio choice was made.
                // Duplicate resolutions are removed and the rest sorted with resolutionOrder in
                // the final write; for example, stream heights of 1080, 720 and 480 give 1080 and
                // 720 in that comparator's order.
                MutableStateFlow state2 = videoPlayer.uiState;
                Object value4;
                PlayerUiState playerUiState3;
                List trackOptions;
                ArrayList audioOptions;
                ArrayList resolutions;
                // Everything is recomputed inside the do-while, so a retry after a lost
                // compareAndSet rebuilds the lists from the player's current tracks instead of
                // reusing old ones.
                do {
                    value4 = state2.getValue();
                    playerUiState3 = (PlayerUiState) value4;
                    // Both lists come from the engine's current tracks rather than this event's
                    // tracks, read again on every pass.
                    trackOptions = videoPlayer.buildTrackOptions(requestData.getCurrentTracks());
                    audioOptions = VideoPlayer.collectAudioTracks(requestData.getCurrentTracks());
                    Tracks currentTracks = requestData.getCurrentTracks();
                    PlaybackRequest request4 = videoPlayer.request;
                    PlayableItem source4 = request4 != null ? request4.getSource() : null;
                    OnlineState onlineState = source4 instanceof OnlineState ? (OnlineState) source4 : null;
                    ReportRequest details;
                    Iterable qualities;
                    // Qualities come from the online source's stream list when present; any other
                    // source yields the empty list.
                    if (onlineState != null && (details = onlineState.source) != null) {
                        qualities = details.streams;
                    } else {
                        qualities = null;
                    }
                    if (qualities == null) {
                        qualities = empty;
                    }
                    ArrayList heights = new ArrayList<>();
                    for (StreamLink variant : (Iterable<StreamLink>) qualities) {
                        Number height = variant.getHeight();
                        // Only positive heights are kept; a null or non-positive height is
                        // skipped.
                        if (height == null || height.intValue() <= 0) {
                            height = null;
                        }
                        if (height != null) {
                            heights.add(height);
                        }
                    }
                    // With fewer than two heights from the streams, the sizes come from the
                    // player's video formats instead.
                    if (heights.size() < 2) {
                        heights = null;
                    }
                    if (heights == null) {
                        // Fall back to the sizes of the supported video formats
                        List groups = currentTracks.getGroups();
                        ArrayList videoGroups = new ArrayList<>();
                        int groupCount = groups.size();
                        for (int k = 0; k < groupCount; k++) {
                            Object group = groups.get(k);
                            // Track type 2 is video in Media3.
                            if (((Tracks.Group) group).getType() == 2) {
                                videoGroups.add(group);
                            }
                        }
                        heights = new ArrayList<>();
                        int videoGroupCount = videoGroups.size();
                        for (int k = 0; k < videoGroupCount; k++) {
                            Tracks.Group trackGroupInfo = (Tracks.Group) videoGroups.get(k);
                            ArrayList supported = new ArrayList<>();
                            Iterator iterator = RangeUtils.until(0, trackGroupInfo.length).iterator();
                            while (true) {
                                IntRangeIterator indexIterator = (IntRangeIterator) iterator;
                                if (!indexIterator.hasMore) {
                                    break;
                                }
                                Object index = indexIterator.next();
                                // Only tracks the device supports count. false is passed as
                                // allowExceedsCapabilities, so tracks beyond the device's limits
                                // are left out.
                                if (trackGroupInfo.isTrackSupported(((Number) index).intValue(), false)) {
                                    supported.add(index);
                                }
                            }
                            ArrayList sizes = new ArrayList<>(Iterables.sizeOrDefault(supported, 10));
                            int supportedCount = supported.size();
                            for (int n = 0; n < supportedCount; n++) {
                                Format format = trackGroupInfo.getTrackFormat(((Number) supported.get(n)).intValue());
                                // The longer side is used, so a 1920x1080 format and a portrait
                                // 1080x1920 format both contribute 1920.
                                sizes.add(Integer.valueOf(MathUtils.max(format.width, format.height)));
                            }
                            MutableCollections.addAll(heights, sizes);
                        }
                    }
                    ArrayList clamped = new ArrayList<>(Iterables.sizeOrDefault(heights, 10));
                    int heightCount = heights.size();
                    for (int k = 0; k < heightCount; k++) {
                        // Negative sizes, such as an unset format dimension, become 0 and are then
                        // dropped by the 720 filter.
                        clamped.add(Integer.valueOf(MathUtils.max(0, ((Number) heights.get(k)).intValue())));
                    }
                    // Only resolutions of at least 720 lines are offered
                    resolutions = new ArrayList<>();
                    int clampedCount = clamped.size();
                    for (int k = 0; k < clampedCount; k++) {
                        Object resolution = clamped.get(k);
                        if (((Number) resolution).intValue() >= 720) {
                            resolutions.add(resolution);
                        }
                    }
                } while (!state2.compareAndSet(value4, PlayerUiState.copy$default(playerUiState3, null, null, null, 0, false, null, null, audioOptions, trackOptions, null, null, 0L, null, false, false, false, false, false, null, null, 0, 0, false, CollectionsExt.sortedWith(CollectionsExt.toList(CollectionsExt.toSet(resolutions)), TrackComparators.resolutionOrder), null, 25165439)));
                return;
            }
            default: {
                // The progress controller looks for a subtitle track to override the player's text
                // selection and records whether one exists.
                PlaybackProgressController playbackProgressController3 = (PlaybackProgressController) this.target;
                StateFlowImpl stateFlowImpl3 = playbackProgressController3.state;
                List trackGroupList = tracksInfo.getGroups();
                int groupCount = trackGroupList.size();
                int groupIndex = 0;
                TrackSelectionOverride trackSelection;
                do {
                    if (groupIndex >= groupCount) {
                        trackSelection = null;
                        break;
                    }
                    Object next5 = trackGroupList.get(groupIndex);
                    groupIndex++;
                    Tracks.Group trackGroupInfo = (Tracks.Group) next5;
                    // Track type 3 is text. Groups are scanned in order, and the first acceptable
                    // track in the first group that has one wins.
                    if (trackGroupInfo.getType() == 3) {
                        Iterator it16 = RangeUtils.until(0, trackGroupInfo.length).iterator();
                        Object obj3;
                        while (true) {
                            IntRangeIterator iterator16 = (IntRangeIterator) it16;
                            if (!iterator16.hasMore) {
                                obj3 = null;
                                break;
                            }
                            obj3 = iterator16.next();
                            int index = ((Number) obj3).intValue();
                            // Unsupported tracks are skipped, and so are CEA-608 and CEA-708
                            // captions. The MIME type falls back from the sample type to the
                            // container type.
                            if (!trackGroupInfo.isTrackSupported(index, false)) {
                                continue;
                            }
                            Format format2 = trackGroupInfo.getTrackFormat(index);
                            String mimeType = format2.sampleMimeType;
                            if (mimeType == null) {
                                mimeType = format2.containerMimeType;
                            }
                            if (mimeType != null) {
                                // Closed captions carried inside the video stream are skipped
                                switch (mimeType) {
                                    case "application/cea-608":
                                    case "application/x-mp4-cea-608":
                                    case "application/cea-708":
                                        continue;
                                }
                            }
                            // A track with a real language (neither null nor und) qualifies if
                            // that language starts with ru or its label contains рус. A track with
                            // an unknown language qualifies on its label, or on any label when
                            // allowAnyTrack is set; for example, language und with the label
                            // forced english passes only with allowAnyTrack.
                            String language3 = format2.language;
                            String lowerCase6 = language3 == null ? null : language3.toLowerCase(Locale.ROOT);
                            String str11 = format2.label;
                            String lowerCase7 = str11 == null ? null : str11.toLowerCase(Locale.ROOT);
                            String str12 = lowerCase7 == null ? "" : lowerCase7;
                            if (lowerCase6 != null && !lowerCase6.equals("und")
                                    ? StringMatching.startsWith(lowerCase6, "ru", false) || StringUtils.contains(str12, "рус", false)
                                    : StringUtils.contains(str12, "рус", false) || playbackProgressController3.allowAnyTrack) {
                                break;
                            }
                        }
                        // A found index becomes an override for that group and index; continue
                        // jumps to the loop test, which ends the search.
                        Number number = (Integer) obj3;
                        if (number != null) {
                            int intValue = number.intValue();
                            trackSelection = new TrackSelectionOverride(trackGroupInfo.getMediaTrackGroup(), intValue);
                            continue;
                        }
                    }
                    trackSelection = null;
                } while (trackSelection == null);
                // The override, or null when no track qualifies, is stored in the controller's
                // surface field.
                playbackProgressController3.surface = trackSelection;
                // The state copy takes hasSubtitles and also playing && hasSubtitles, so the
                // second flag is set only while playing and only when a track was found.
                boolean hasSubtitles = trackSelection != null;
                Object value5;
                do {
                    value5 = stateFlowImpl3.getValue();
                } while (!stateFlowImpl3.compareAndSet(value5, ProgressUiState.copy$default((ProgressUiState) value5, null, 0, 0, false, null, null, false, false, 0L, 0L, 0, 0, hasSubtitles, ((ProgressUiState) value5).playing && hasSubtitles, null, null, 212991)));
                // The override is applied at once only while playing, judged on the state read
                // again after the write.
                if (((ProgressUiState) stateFlowImpl3.getValue()).playing) {
                    playbackProgressController3.applySurface(true);
                    return;
                }
                return;
            }
        }
    }
}

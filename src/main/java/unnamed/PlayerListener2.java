/*
 * Gives every player callback an empty default body, so an implementor overrides only the events
 * it handles and ignores the rest. Several methods take types from this package, such as the
 * player, event set, commands, media item and track parameters, alongside the media3 types
 * imported above.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface PlayerListener2 extends Player.Listener {
   /**
    * There are two cue callbacks, one taking a CueGroup and one a plain List; both do nothing by
    * default.
    */
   default void onCues(CueGroup cueGroup) {
   }

   default void onTracksChanged(Tracks tracks) {
   }

   default void onIsPlayingChanged(boolean isPlaying) {
   }

   default void onVideoSizeChanged(VideoSize videoSize) {
   }

   default void onPlaybackStateChanged(int playbackState) {
   }

   default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
   }

   default void onRepeatModeChanged(int repeatMode) {
   }

   default void onMetadata(Metadata metadata) {
   }

   /**
    * Both error callbacks do nothing by default, so an implementor that needs errors must override
    * at least one of them.
    */
   default void onPlayerError(PlaybackException error) {
   }

   default void onTrackSelectionParametersChanged(TrackSelectionParams parameters) {
   }

   default void onPlayerErrorChanged(PlaybackException error) {
   }

   default void onIsLoadingChanged(boolean isLoading) {
   }

   default void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
   }

   default void onCues(List cues) {
   }

   /**
    * Takes this package's FeatureFlags as the player, the same type the controller builds.
    */
   default void onEvents(FeatureFlags player, ResponseCallback events) {
   }

   default void onDeviceVolumeChanged(int volume, boolean muted) {
   }

   default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
   }

   default void onPlaybackSuppressionReasonChanged(int reason) {
   }

   default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
   }

   default void onAvailableCommandsChanged(PlayerCommands availableCommands) {
   }

   default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
   }

   default void onAudioSessionIdChanged(int audioSessionId) {
   }

   default void onMediaItemTransition(MediaItem mediaItem, int reason) {
   }

   default void onSurfaceSizeChanged(int width, int height) {
   }
}

// Stand-in for media3's MediaClock under the renamed name PlaybackClock (over the copies'
// PlaybackParameters).
package unnamed;

public interface PlaybackClock {
    long getPositionUs();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParameters();
}

// Stand-in for media3's AudioTimestampPoller.AudioTimestampV19 under the renamed name
// AudioTimestampHelper: the track and the framework AudioTimestamp it is read into.
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampHelper {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp = new AudioTimestamp();

    public AudioTimestampHelper(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}

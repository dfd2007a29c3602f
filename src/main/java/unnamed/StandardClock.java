/*
 * Playback clock that, once started, extends a base position by elapsed real time scaled by the
 * playback speed. setPositionUs and setPlaybackParameters rebase it, so later readings continue
 * from the current position.
 */
package unnamed;

import android.os.SystemClock;

public final class StandardClock implements PlaybackClock {
    public boolean mStarted;
    public long baseUs;
    public long baseElapsedMs;
    public PlaybackParameters playbackParameters;

    public final void setPositionUs(long positionUs) {
        this.baseUs = positionUs;
        if (this.mStarted) {
            this.baseElapsedMs = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (this.mStarted) {
            // Rebasing at the old speed first keeps the time already elapsed from being rescaled
            // by the new speed.
            this.setPositionUs(this.getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        long positionUs = this.baseUs;
        if (this.mStarted) {
            long deltaElapsedMs = SystemClock.elapsedRealtime() - this.baseElapsedMs;
            PlaybackParameters playbackParameters = this.playbackParameters;
            // At speed 1.0 the elapsed milliseconds go through Util.msToUs; other speeds multiply
            // them by scaledUsPerMs. playbackParameters must be set before a started clock is
            // read.
            long playbackSpeedDeltaUs = playbackParameters.speed == 1.0F ? Util.msToUs(deltaElapsedMs) : deltaElapsedMs * playbackParameters.scaledUsPerMs;
            positionUs += playbackSpeedDeltaUs;
        }
        return positionUs;
    }

    public final void start() {
        if (!this.mStarted) {
            this.baseElapsedMs = SystemClock.elapsedRealtime();
            this.mStarted = true;
        }
    }
}

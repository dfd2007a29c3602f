// Stand-in for media3's video frame-rate sampler base (VideoFrameReleaseHelper's display helper)
// under the renamed name DisplayTimer: the choreographer and display manager it watches and the
// last frame time and interval it measured (C.TIME_UNSET when unknown).
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class DisplayTimer implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long lastFrameNanos = -9223372036854775807L;
    public long frameIntervalNanos = -9223372036854775807L;

    public DisplayTimer(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void start();

    public abstract void stop();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}

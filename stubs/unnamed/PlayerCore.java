// Stand-in for the media3 internal under the renamed name PlayerCore whose queue PlaybackRunnable
// drains or flushes (the called members only).
package unnamed;

import java.io.IOException;

public abstract class PlayerCore {
    public IOException pendingFailure;

    public abstract void drainQueue();

    public abstract void flushAll(boolean force) throws Exception;
}

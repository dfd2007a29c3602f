// Stand-in for the media3 Runnable under the renamed name LoadErrorTask: forwards a load error on
// the playback thread.
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {
    private final EventForwarder forwarder;
    private final Pair<Integer, dq2> target;
    private final th2 info;
    private final rp2 data;
    private final IOException error;
    private final boolean wasCanceled;

    public LoadErrorTask(EventForwarder forwarder, Pair target, th2 info, rp2 data, IOException error, boolean wasCanceled, byte kind) {
        this.forwarder = forwarder;
        this.target = target;
        this.info = info;
        this.data = data;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        forwarder.host.k.y(target.first, target.second, info, data, error, wasCanceled);
    }
}

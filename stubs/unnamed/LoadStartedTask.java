// Stand-in for the media3 Runnable under the renamed name LoadStartedTask: forwards a started load
// on the playback thread.
package unnamed;

import android.util.Pair;

public final class LoadStartedTask implements Runnable {
    private final EventForwarder forwarder;
    private final Pair<Integer, dq2> target;
    private final th2 info;
    private final rp2 data;
    private final int retryCount;

    public LoadStartedTask(EventForwarder forwarder, Pair target, th2 info, rp2 data, int retryCount) {
        this.forwarder = forwarder;
        this.target = target;
        this.info = info;
        this.data = data;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        forwarder.host.k.C(target.first, target.second, info, data, retryCount);
    }
}

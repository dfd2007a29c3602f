// Stand-in for the merged media3 Runnable under the renamed name LoadTask: on the playback thread,
// kind 0 forwards a canceled load, kind 1 a completed one.
package unnamed;

import android.util.Pair;

public final class LoadTask implements Runnable {
    private final EventForwarder forwarder;
    private final Pair<Integer, dq2> target;
    private final th2 info;
    private final rp2 data;
    private final byte kind;

    public LoadTask(EventForwarder forwarder, Pair target, th2 info, rp2 data, byte kind) {
        this.forwarder = forwarder;
        this.target = target;
        this.info = info;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            forwarder.host.k.q(target.first, target.second, info, data);
        } else {
            forwarder.host.k.w(target.first, target.second, info, data);
        }
    }
}

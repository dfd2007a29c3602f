// Stand-in for the merged media3 Runnable under the renamed name MediaDataTask: on the playback
// thread, kind 0 forwards a downstream format change, kind 1 an upstream discard.
package unnamed;

import android.util.Pair;

public final class MediaDataTask implements Runnable {
    private final EventForwarder forwarder;
    private final Pair<Integer, dq2> target;
    private final rp2 data;
    private final byte kind;

    public MediaDataTask(EventForwarder forwarder, Pair target, rp2 data, byte kind) {
        this.forwarder = forwarder;
        this.target = target;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            forwarder.host.k.g(target.first, target.second, data);
        } else {
            forwarder.host.k.f(target.first, target.second, data);
        }
    }
}

/*
 * Receives load and media-data callbacks, rewrites each one's index and period id through resolve,
 * and hands a task object carrying the rewritten pair to host.j.d. Every callback follows the same
 * pattern: resolve first, then drop the event silently when resolve returns null. info supplies
 * the period list, key and index offset used for the rewrite, and both fields are fixed at
 * construction.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class EventForwarder implements jq2, m01 {
    public final sq2 host;
    public final rq2 info;

    public EventForwarder(sq2 host, rq2 info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public final void g(int i, dq2 mediaPeriodId, rp2 mediaLoadData) {
        Pair pair = resolve(i, mediaPeriodId);
        if (pair != null) {
            this.host.j.d(new MediaDataTask(this, (Pair) pair, mediaLoadData, (byte) 0));
        }
    }

    @Override
    public final void w(int i, dq2 mediaPeriodId, th2 loadEventInfo, rp2 mediaLoadData) {
        Pair pair = resolve(i, mediaPeriodId);
        if (pair != null) {
            this.host.j.d(new LoadTask(this, (Pair) pair, loadEventInfo, mediaLoadData, (byte) 1));
        }
    }

    @Override
    public final void q(int i, dq2 mediaPeriodId, th2 loadEventInfo, rp2 mediaLoadData) {
        Pair pair = resolve(i, mediaPeriodId);
        if (pair != null) {
            this.host.j.d(new LoadTask(this, (Pair) pair, loadEventInfo, mediaLoadData, (byte) 0));
        }
    }

    @Override
    public final void y(int i, dq2 mediaPeriodId, th2 loadEventInfo, rp2 mediaLoadData, IOException iOException, boolean z) {
        Pair pair = resolve(i, mediaPeriodId);
        if (pair != null) {
            this.host.j.d(new LoadErrorTask(this, (Pair) pair, loadEventInfo, mediaLoadData, iOException, z, (byte) 1));
        }
    }

    @Override
    public final void C(int i, dq2 mediaPeriodId, th2 loadEventInfo, rp2 mediaLoadData, int i2) {
        Pair pair = resolve(i, mediaPeriodId);
        if (pair != null) {
            this.host.j.d(new LoadStartedTask(this, (Pair) pair, loadEventInfo, mediaLoadData, i2));
        }
    }

    // Maps the child's index and period id into this holder's space; null when the period is not active
    public final Pair resolve(int i, dq2 mediaPeriodId) {
        dq2 mediaPeriodId2 = null;
        rq2 mediaPeriodMap = this.info;
        if (mediaPeriodId != null) {
            int i2 = 0;
            while (true) {
                // This is a linear scan where the first entry of info.c whose d equals the
                // incoming d wins. An empty list or no match leaves mediaPeriodId2 null, so the
                // event is dropped.
                if (i2 < mediaPeriodMap.c.size()) {
                    if (((dq2) mediaPeriodMap.c.get(i2)).d == mediaPeriodId.d) {
                        Object obj = mediaPeriodId.a;
                        Object obj2 = mediaPeriodMap.b;
                        int i3 = qi3.k;
                        // The new id comes from mediaPeriodId.a, given a pair made of info.b and
                        // the incoming id's own a field.
                        mediaPeriodId2 = mediaPeriodId.a(Pair.create(obj2, obj));
                        break;
                    }
                    i2++;
                } else {
                    break;
                }
            }
            if (mediaPeriodId2 == null) {
                return null;
            }
        } else {
            // A null period id is accepted and stays null, so the event is still forwarded with
            // only its index shifted.
            mediaPeriodId2 = null;
        }
        // The index is offset by info.d; for example, i = 2 with info.d = 5 gives 7.
        return Pair.create(Integer.valueOf(i + mediaPeriodMap.d), mediaPeriodId2);
    }

    @Override
    public final void f(int i, dq2 mediaPeriodId, rp2 mediaLoadData) {
        Pair pair = resolve(i, mediaPeriodId);
        if (pair != null) {
            this.host.j.d(new MediaDataTask(this, (Pair) pair, mediaLoadData, (byte) 1));
        }
    }
}

// Stand-in for media3's MediaPeriodId under the renamed name dq2: a the period uid, d the window
// sequence number, a(uid) a copy with another period uid.
package unnamed;

public final class dq2 {
    public final Object a;
    public final long d;

    public dq2(Object a, long d) {
        this.a = a;
        this.d = d;
    }

    public dq2 a(Object newPeriodUid) {
        return a.equals(newPeriodUid) ? this : new dq2(newPeriodUid, d);
    }
}

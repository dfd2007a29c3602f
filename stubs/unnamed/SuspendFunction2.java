// Stand-in for kotlin.jvm.functions.Function2 under the renamed name SuspendFunction2 (typed, also
// used raw); some callers name the call h.
package unnamed;

public interface SuspendFunction2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    default R h(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}

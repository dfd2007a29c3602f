// Stand-in for kotlin.jvm.functions.Function2 under the renamed name SuspendFunction2 (typed, also used raw).
package unnamed;

public interface SuspendFunction2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}

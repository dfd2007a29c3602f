/*
 * Pairs a mapping function with a two-argument call: d passes a value through $mapper.c, while o
 * forwards the scope and value to $flow.h.
 */
package unnamed;

public final class ChainedTransform implements mz3 {

    public final uh1 $flow;

    public final gh1 $mapper;

    public ChainedTransform(uh1 p0, gh1 p1) {
        $flow = p0;
        $mapper = p1;
    }

    @Override
    public final Object d(Object v) {
        return $mapper.c(v);
    }

    @Override
    public final Object o(ey3 scope, Object v) {
        return $flow.h(scope, v);
    }
}

/*
 * Two-argument callback that forwards its captured values, the composer passed as the first
 * argument and the constant from vm3.u(196609) to one of two functions picked by variant, then
 * returns s85.a.
 */
package unnamed;

public final class DispatchingContinuation implements uh1 {
    public final byte variant;
    public final at2 owner;
    public final long startTime;
    public final long endTime;
    public final ek5 flow;
    public final z80 collector;

    public DispatchingContinuation(at2 p0, long p1, long p2, ek5 p3, z80 p4, int p5, byte p6) {
        variant = p6;
        owner = p0;
        startTime = p1;
        endTime = p2;
        flow = p3;
        collector = p4;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        Object unit = s85.a;
        // Variant 0 calls az2.a; any other variant calls tz2.a with the same arguments.
        switch (variant) {
            case 0: {
                qi1 composer = (qi1) p1;
                ((Integer) p2).intValue();
                int u = vm3.u(196609);
                az2.a(owner, startTime, endTime, flow, collector, composer, u);
                return unit;
            }
            default: {
                qi1 composer = (qi1) p1;
                ((Integer) p2).intValue();
                int u = vm3.u(196609);
                tz2.a(owner, startTime, endTime, flow, collector, composer, u);
                return unit;
            }
        }
    }
}

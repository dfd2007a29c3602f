package unnamed;

/**
 * Node that draws through {@link #painter} unless {@link #hidden} is set.
 */
public final class DrawingNode extends zs2 implements v15, z44 {

    public g5 painter;
    public boolean hidden;

    @Override
    public void l0(j54 scope) {
        // When hidden, painter is never called.
        if (!hidden) {
            painter.c(scope);
        }
    }

    @Override
    public Object r() {
        return et1.P;
    }

    @Override
    public boolean s0() {
        // Always true, whatever the state.
        return true;
    }
}

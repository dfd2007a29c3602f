/*
 * Measurement node over a j13 layout node that delegates sizing, alignment lines, placement and
 * intrinsic sizes to the layout node's state. e measures under a constraint, and w0 reads an
 * alignment line after a layout pass. O0 forwards placement, and the four intrinsic methods pass
 * the same arguments to different do2 methods.
 */
package unnamed;

public final class LookaheadMeasureNode extends il2 {

    public LookaheadMeasureNode(j13 layoutNode) {
        super(layoutNode);
    }

    @Override
    public final od3 e(long j) {
        s0(j);
        j13 layoutNode = this.D;
        vw2 children = layoutNode.D.z();
        Object[] content = children.a;
        int size = children.h;
        // Children are marked unused until the measure policy measures them again
        for (int i2 = 0; i2 < size; i2++) {
            ml2 ml2Var = ((m72) content[i2]).P.q;
            ml2Var.s = k72.NotUsed;
        }
        m72 m722 = layoutNode.D;
        // The result of F.c, given this node, m722.l() and the constraint, is handed to R0 before
        // this node is returned.
        R0(m722.F.c(this, m722.l(), j));
        return this;
    }

    @Override
    public final int w0(z4 alignmentLine) {
        ml2 ml2Var = this.D.D.P.q;
        n72 n72Var = ml2Var.B;
        // Flags change only while t is false. During LookaheadMeasuring n72Var.f is set, plus
        // q72Var.f and g when n72Var.b holds. In other states n72Var.g is set instead.
        if (!ml2Var.t) {
            q72 q72Var = ml2Var.o;
            if (q72Var.d == i72.LookaheadMeasuring) {
                n72Var.f = true;
                if (n72Var.b) {
                    q72Var.f = true;
                    q72Var.g = true;
                }
            } else {
                n72Var.g = true;
            }
        }
        gl2 gl2Var = ml2Var.p().m0;
        // The x flag of m0 is forced true for the r() pass and then restored, falling back to
        // false when m0 was null at the start.
        Boolean boolValueOf = gl2Var != null ? Boolean.valueOf(gl2Var.x) : null;
        gl2 gl2Var2 = ml2Var.p().m0;
        if (gl2Var2 != null) {
            gl2Var2.x = true;
        }
        ml2Var.r();
        gl2 gl2Var3 = ml2Var.p().m0;
        if (gl2Var3 != null) {
            gl2Var3.x = boolValueOf != null ? boolValueOf.booleanValue() : false;
        }
        Integer num = (Integer) n72Var.i.get(alignmentLine);
        // A line missing from the map yields Integer.MIN_VALUE.
        int iIntValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        I.g(iIntValue, alignmentLine);
        return iIntValue;
    }

    @Override
    public final void O0() {
        ml2 ml2Var = this.D.D.P.q;
        ml2Var.B0();
    }

    @Override
    public final int c0(int i) {
        IntrinsicsPolicy n91Var = this.D.D.t();
        do2 do2Var = n91Var.x();
        m72 m72Var = (m72) n91Var.b;
        return do2Var.d((j13) m72Var.O.e, m72Var.l(), i);
    }

    @Override
    public final int f(int i) {
        IntrinsicsPolicy n91Var = this.D.D.t();
        do2 do2Var = n91Var.x();
        m72 m72Var = (m72) n91Var.b;
        return do2Var.a((j13) m72Var.O.e, m72Var.l(), i);
    }

    @Override
    public final int Q(int i) {
        IntrinsicsPolicy n91Var = this.D.D.t();
        do2 do2Var = n91Var.x();
        m72 m72Var = (m72) n91Var.b;
        return do2Var.e((j13) m72Var.O.e, m72Var.l(), i);
    }

    @Override
    public final int a0(int i) {
        IntrinsicsPolicy n91Var = this.D.D.t();
        do2 do2Var = n91Var.x();
        m72 m72Var = (m72) n91Var.b;
        return do2Var.b((j13) m72Var.O.e, m72Var.l(), i);
    }
}

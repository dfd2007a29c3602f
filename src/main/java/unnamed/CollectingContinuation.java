/*
 * Continuation that, on resume, stores the result and sets the top bit of label while keeping its
 * lower bits. It then re-enters owner.j with a null first argument and itself.
 */
package unnamed;

import java.util.List;

public final class CollectingContinuation extends af0 {
    public final DelayProvider owner;
    public Object value;
    public int label;
    public List collected;

    public CollectingContinuation(DelayProvider p0, af0 p1) {
        super(p1);
        owner = p0;
    }

    @Override
    public final Object t(Object $result) {
        value = $result;
        label |= Integer.MIN_VALUE;
        return owner.j(null, this);
    }
}

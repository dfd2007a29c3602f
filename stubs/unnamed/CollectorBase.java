// Stand-in for a kotlinx-coroutines flow collector base under the renamed name CollectorBase: keeps
// the predicate and context it is built with.
package unnamed;

public class CollectorBase {
    public final ActionHandler predicate;
    public final z80 context;

    public CollectorBase(ActionHandler predicate, z80 context) {
        this.predicate = predicate;
        this.context = context;
    }
}

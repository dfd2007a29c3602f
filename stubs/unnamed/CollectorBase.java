// Stand-in for the Compose base class that WrappingCollector passes its two arguments to (renamed
// CollectorBase; unidentified): keeps what it is built with.
package unnamed;

public class CollectorBase {
    public final ActionHandler predicate;
    public final z80 context;

    public CollectorBase(ActionHandler predicate, z80 context) {
        this.predicate = predicate;
        this.context = context;
    }
}

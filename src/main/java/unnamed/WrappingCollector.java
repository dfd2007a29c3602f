/*
 * Hands the action handler and the context to CollectorBase unchanged and adds nothing.
 */
package unnamed;

public final class WrappingCollector extends CollectorBase {
    public WrappingCollector(ActionHandler observablePredicate, z80 coroutineContext) {
        super(observablePredicate, coroutineContext);
    }
}

/*
 * Forwards the current Event held by stateHolder to observer each time get() is called, then
 * returns s85.INSTANCE. Every kind value, 0 or otherwise, triggers the same call, and the event is
 * read fresh on each call rather than captured at construction.
 */
package unnamed;

public final class LazyCallback
        implements ValueProvider {
    public final ActionHandler observer;
    public final StateHolder stateHolder;
    public final byte kind;

    public LazyCallback(
        ActionHandler observer,
        StateHolder stateHolder,
        byte kind) {
        this.kind = kind;
        this.observer = observer;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object get() {
        Object result = s85.INSTANCE;
        ActionHandler observer = this.observer;
        StateHolder stateHolder = this.stateHolder;
        switch (this.kind) {
            case 0: {
                observer.invoke((Event)stateHolder.getValue());
                return result;
            }
        }
        observer.invoke((Event)stateHolder.getValue());
        return result;
    }
}

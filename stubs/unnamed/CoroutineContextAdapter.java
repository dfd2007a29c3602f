// Stand-in helper for the renamed context types: a library CoroutineContext seen as a
// CoroutineContextHolder / CoroutineScopeHolder. Every call hands on to the wrapped context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineContextAdapter implements CoroutineScopeHolder {
    public final CoroutineContext context;

    private CoroutineContextAdapter(CoroutineContext context) {
        this.context = context;
    }

    /** The context itself when it already has the renamed type, else a view of it. */
    public static CoroutineScopeHolder of(CoroutineContext context) {
        return context instanceof CoroutineScopeHolder ? (CoroutineScopeHolder) context : new CoroutineContextAdapter(context);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoroutineContextAdapter
                ? context.equals(((CoroutineContextAdapter) other).context)
                : context.equals(other);
    }

    @Override
    public int hashCode() {
        return context.hashCode();
    }

    @Override
    public String toString() {
        return context.toString();
    }
}

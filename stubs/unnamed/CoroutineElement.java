// Stand-in for kotlin.coroutines.CoroutineContext.Element under the renamed name CoroutineElement,
// whose implementations name get, fold, minusKey and plus C, H, N and v; the library's names hand
// on to them.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface CoroutineElement extends CoroutineContextHolder, CoroutineContext.Element {
    CoroutineElement C(ContextKey key);

    Object H(SuspendFunction2 operation, Object initial);

    CoroutineContextHolder N(ContextKey key);

    @Override
    ContextKey getKey();

    CoroutineContextHolder v(CoroutineContextHolder context);

    @Override
    @SuppressWarnings("unchecked")
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key instanceof ContextKey ? (E) C((ContextKey) key) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        SuspendFunction2 step = (acc, element) -> operation.invoke((R) acc, (CoroutineContext.Element) element);
        return (R) H(step, initial);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return key instanceof ContextKey ? N((ContextKey) key) : this;
    }

    @Override
    default CoroutineContextHolder plus(CoroutineContext context) {
        return v(CoroutineContextAdapter.of(context));
    }
}

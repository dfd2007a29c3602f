// Stand-in for kotlin.Lazy (SynchronizedLazyImpl) under the renamed name LazyProvider: the
// initializer runs once, on the first getValue.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Lazy<Object> {
    public final Lazy<Object> lazy;

    public LazyProvider(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}

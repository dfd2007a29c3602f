// Stand-in for kotlin's SynchronizedLazyImpl (renamed LazyProvider): hands on to kotlin.lazy.
package unnamed;

import kotlin.jvm.functions.Function0;

public class LazyProvider implements kotlin.Lazy<Object> {
    public final kotlin.Lazy<Object> lazy;

    public LazyProvider(Function0<Object> initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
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

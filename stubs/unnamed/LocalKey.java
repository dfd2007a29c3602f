// Stand-in for androidx.compose.runtime.CompositionLocal (renamed LocalKey): read with
// composer.consume; its default comes from the factory when no provider gives a value.
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class LocalKey {
    public final Function0 defaultFactory;

    protected LocalKey(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        return defaultFactory.invoke();
    }

    public ProvidedLocal provides(Object value) {
        return new ProvidedLocal(this, value);
    }
}

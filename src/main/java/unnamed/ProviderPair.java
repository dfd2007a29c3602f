/*
 * Keeps a key handler and a value handler, plus a uh1 factory and a scope, in final fields.
 * KeyedProvider exposes only the key and value, and the other two remain public fields.
 */
package unnamed;

public final class ProviderPair implements KeyedProvider {
    public final uh1 factory;
    public final ActionHandler key;
    public final ActionHandler value;
    public final ProviderScope scope;

    public ProviderPair(ActionHandler key, uh1 factory, ActionHandler value, ProviderScope scope) {
        this.key = key;
        this.factory = factory;
        this.value = value;
        this.scope = scope;
    }

    @Override
    public final ActionHandler getKey() {
        return this.key;
    }

    @Override
    public final ActionHandler getValue() {
        return this.value;
    }
}

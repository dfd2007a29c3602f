// Stand-in for androidx.compose.runtime.CompositionLocalMap (renamed LocalsMap): the locals
// provided where the composer stands; never changed in place.
package unnamed;

import java.util.HashMap;

public final class LocalsMap implements LocalValues, gb3, ComposeState {
    public static final LocalsMap EMPTY = new LocalsMap(new HashMap<>());
    final HashMap<LocalKey, Object> values;

    LocalsMap(HashMap<LocalKey, Object> values) {
        this.values = values;
    }

    public boolean containsKey(LocalKey local) {
        return values.containsKey(local);
    }

    /**
     * A local with no provided value gives null here, while Compose's CompositionLocalMap.get
     * falls back to the local's default value.
     */
    public Object get(LocalKey local) {
        return values.get(local);
    }

    public LocalsMap plus(ProvidedLocal[] provided) {
        HashMap<LocalKey, Object> copy = new HashMap<>(values);
        for (ProvidedLocal p : provided) {
            copy.put(p.local, p.value);
        }
        return new LocalsMap(copy);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalsMap && ((LocalsMap) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}

/*
 * Adds java.util.Map views and bulk key operations on top of HashArrayMap's storage. The key,
 * value and entry views are created on first request and cached in public fields, so later calls
 * return the same object. The bulk key methods loop over the given collection and call the
 * inherited containsKey and remove one key at a time.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class IndexedMap extends HashArrayMap implements Map {
    public KeySet keySetCache;
    public ValuesCollection valuesCache;
    public EntrySet entrySetCache;

    /**
     * Returns true for an empty collection and stops at the first key that is absent.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object key : collection) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        EntrySet entrySet = this.entrySetCache;
        if (entrySet == null) {
            entrySet = new EntrySet(this, (byte) 0);
            this.entrySetCache = entrySet;
        }
        return entrySet;
    }

    @Override // java.util.Map
    public final Set keySet() {
        KeySet keySet = this.keySetCache;
        if (keySet == null) {
            keySet = new KeySet(this);
            this.keySetCache = keySet;
        }
        return keySet;
    }

    /**
     * Reports a change by comparing size before and after, so keys that are missing or repeated in
     * the collection add nothing to the result.
     */
    public final boolean removeAllKeys(Collection collection) {
        int size = size();
        for (Object key : collection) {
            super.remove(key);
        }
        return size != size();
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        int size = size();
        int required = map.size() + size;
        int expectedSize = size();
        // Grow the backing arrays once before inserting.
        // The array keeps two slots per entry, so it grows to twice the required entry count;
        // for example, 3 + 5 entries gives 16 slots.
        ensureCapacity(required);
        // The size is checked again after growing; if it moved, concurrentModification is called
        // and nothing is inserted.
        if (size() == expectedSize) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
            return;
        }
        LocaleItem.concurrentModification();
    }

    @Override // java.util.Map
    public final Collection values() {
        ValuesCollection valuesCollection = this.valuesCache;
        if (valuesCollection == null) {
            valuesCollection = new ValuesCollection(this);
            this.valuesCache = valuesCollection;
        }
        return valuesCollection;
    }
}

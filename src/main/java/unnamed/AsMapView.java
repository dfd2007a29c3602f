/*
 * Map view over a key-to-list map owned by a MapStats, which also keeps the total element count.
 * Lookups and entries wrap each stored list in a map-backed collection built from the owner, the
 * key and the list, using a RandomAccess variant when the list supports it. Removals move the
 * values into a fresh collection from the owner and subtract their count from totalSize. Size,
 * equality, hash and text delegate to the wrapped map, and the entry set and values views are
 * created on first use and cached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public class AsMapView extends AbstractMap {
    public final MapStats owner;
    public final transient Map wrappedMap;
    public transient EntrySetView entrySetView;
    public transient ValuesView valuesView;

    public AsMapView(MapStats mapStats, Map map) {
        this.owner = mapStats;
        this.wrappedMap = map;
    }

    /**
     * Every value is cast to List, so a non-List value throws ClassCastException here.
     */
    public final MapEntryView wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List list = (List) (Collection) entry.getValue();
        boolean instanceof_RandomAccess = list instanceof RandomAccess;
        MapStats mapStats = this.owner;
        AbstractMapBackedCollection collection;
        if (instanceof_RandomAccess) {
            collection = new RandomAccessMapBackedCollection(mapStats, key, list, null);
        } else {
            collection = new AbstractMapBackedCollection(mapStats, key, list, null);
        }
        return new MapEntryView(key, collection);
    }

    @Override
    public final void clear() {
        MapStats mapStats = this.owner;
        Map map = mapStats.entries;
        // When this view wraps the owner's whole map, clearing goes to mapStats.d(). Otherwise
        // each entry is removed one at a time through a MultiMapIterator2 over this view.
        if (wrappedMap == map) {
            mapStats.d();
        } else {
            MultiMapIterator2 multiMapIterator2 = new MultiMapIterator2(this);
            while (multiMapIterator2.hasNext()) {
                multiMapIterator2.next();
                multiMapIterator2.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        Map map = this.wrappedMap;
        // Fails fast with NullPointerException when the wrapped map is null.
        map.getClass();
        try {
            return map.containsKey(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return this.wrappedMap.equals(obj);
    }

    @Override
    public final Object get(Object obj) {
        Object obj2 = null;
        Map map = this.wrappedMap;
        map.getClass();
        try {
            obj2 = map.get(obj);
        } catch (ClassCastException | NullPointerException unused) {
        }
        // Missing keys and rejected keys both end up as null here, so get returns null for both.
        Collection collection = (Collection) obj2;
        if (collection == null) {
            return null;
        }
        List list = (List) collection;
        boolean instanceof_RandomAccess = list instanceof RandomAccess;
        MapStats mapStats = this.owner;
        if (instanceof_RandomAccess) {
            return new RandomAccessMapBackedCollection(mapStats, obj, list, null);
        }
        return new AbstractMapBackedCollection(mapStats, obj, list, null);
    }

    @Override
    public final int hashCode() {
        return this.wrappedMap.hashCode();
    }

    @Override
    public Set keySet() {
        MapStats mapStats = this.owner;
        // The key set is cached on the owner, not on this view, so every view of that owner shares
        // it.
        Set set = mapStats.a;
        if (set == null) {
            set = mapStats.c();
            mapStats.a = set;
        }
        return set;
    }

    @Override
    public final Object remove(Object obj) {
        // The values are copied into mapStats.e(), and the stored collection is then cleared. For
        // example, removing a key with 3 values lowers totalSize by 3 and returns a collection
        // holding those 3 values.
        Collection collection = (Collection) this.wrappedMap.remove(obj);
        if (collection == null) {
            return null;
        }
        MapStats mapStats = this.owner;
        Collection e = mapStats.e();
        e.addAll(collection);
        mapStats.totalSize -= collection.size();
        collection.clear();
        return e;
    }

    @Override
    public final int size() {
        return this.wrappedMap.size();
    }

    @Override
    public final String toString() {
        return this.wrappedMap.toString();
    }

    @Override
    public final Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ValuesView(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }
}

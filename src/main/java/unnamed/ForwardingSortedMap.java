/*
 * Wraps a SortedMap so that it can be used through AsMapView while still exposing sorted-map
 * operations. comparator, firstKey and lastKey are answered directly by the backing map. headMap,
 * subMap and tailMap take the backing map's range view and wrap it in a new ForwardingSortedMap
 * that shares the same MapStats. keySet returns a SortedKeySet, which is built on first use and
 * then kept.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class ForwardingSortedMap extends AsMapView implements SortedMap {
    /**
     * Stays null until the first keySet call, then holds the same SortedKeySet for the rest of
     * this wrapper's life.
     */
    public SortedSet keySetCache;
    public final MapStats owner2;

    public ForwardingSortedMap(MapStats mapStats, SortedMap sortedMap) {
        super(mapStats, sortedMap);
        this.owner2 = mapStats;
    }

    public SortedSet createKeySet() {
        return new SortedKeySet(this.owner2, getBackingMap());
    }

    /**
     * The cast expects wrappedMap to hold the SortedMap that the constructor passed up to
     * AsMapView.
     */
    public SortedMap getBackingMap() {
        return (SortedMap) this.wrappedMap;
    }

    /**
     * Builds the key set lazily, so every later keySet call returns the same instance.
     */
    public SortedSet getKeySetCache() {
        SortedSet sortedSet = this.keySetCache;
        if (sortedSet == null) {
            sortedSet = createKeySet();
            this.keySetCache = sortedSet;
        }
        return sortedSet;
    }

    @Override
    public final Comparator comparator() {
        return getBackingMap().comparator();
    }

    @Override
    public final Object firstKey() {
        return getBackingMap().firstKey();
    }

    @Override
    public final Object lastKey() {
        return getBackingMap().lastKey();
    }

    @Override
    public SortedMap headMap(Object obj) {
        // Each range view is wrapped with the same owner2, so the key sets of nested views are
        // built with the same MapStats.
        SortedMap headMap = getBackingMap().headMap(obj);
        return new ForwardingSortedMap(this.owner2, headMap);
    }

    @Override
    public Set keySet() {
        return getKeySetCache();
    }

    @Override
    public SortedMap subMap(Object obj, Object obj2) {
        SortedMap subMap = getBackingMap().subMap(obj, obj2);
        return new ForwardingSortedMap(this.owner2, subMap);
    }

    @Override
    public SortedMap tailMap(Object obj) {
        SortedMap tailMap = getBackingMap().tailMap(obj);
        return new ForwardingSortedMap(this.owner2, tailMap);
    }
}

// Stand-ins for the parts of Guava's AbstractMapBasedMultimap that Guava keeps package-private,
// which the copied views (AsMapView, ForwardingSortedMap, MultiMapIterator, MultiMapIterator2,
// MultiMapKeySet) read under renamed names. Each follows Guava's own member of that role.
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

// AbstractMapBasedMultimap itself: its map (entries), total value count (totalSize), cached key
// set (a), createKeySet (c), clear (d) and createCollection (e).
abstract class MapStats {
    public Map entries;
    public int totalSize;
    public Set a;

    public Set c() {
        return entries instanceof SortedMap ? new SortedKeySet(this, (SortedMap) entries) : new MultiMapKeySet(this, entries);
    }

    public void d() {
        for (Object values : entries.values()) {
            ((Collection) values).clear();
        }
        entries.clear();
        totalSize = 0;
    }

    public abstract Collection e();
}

// AbstractMapBasedMultimap.WrappedCollection: one key's values; the copies pass no ancestor.
class AbstractMapBackedCollection extends AbstractCollection {
    public final MapStats multimap;
    public final Object key;
    public Collection wrapped;

    AbstractMapBackedCollection(MapStats multimap, Object key, Collection wrapped, AbstractMapBackedCollection ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.wrapped = wrapped;
    }

    // Takes up the key's collection in the map when this emptied one was replaced there.
    public void refreshIfEmpty() {
        if (wrapped.isEmpty()) {
            Collection current = (Collection) multimap.entries.get(key);
            if (current != null) {
                wrapped = current;
            }
        }
    }

    public void removeIfEmpty() {
        if (wrapped.isEmpty()) {
            multimap.entries.remove(key);
        }
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return wrapped.size();
    }

    @Override
    public Iterator iterator() {
        refreshIfEmpty();
        return new MultiMapIterator2(this);
    }
}

// AbstractMapBasedMultimap.RandomAccessWrappedList: keeps the RandomAccess marker.
final class RandomAccessMapBackedCollection extends AbstractMapBackedCollection implements RandomAccess {
    RandomAccessMapBackedCollection(MapStats multimap, Object key, Collection wrapped, AbstractMapBackedCollection ancestor) {
        super(multimap, key, wrapped, ancestor);
    }
}

// Guava's ImmutableEntry (Maps.immutableEntry).
final class MapEntryView extends AbstractMap.SimpleImmutableEntry {
    MapEntryView(Object key, Object value) {
        super(key, value);
    }
}

// AbstractMapBasedMultimap.AsMap.AsMapEntries: the entries of an AsMapView.
final class EntrySetView extends AbstractSet {
    final AsMapView map;

    EntrySetView(AsMapView map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new MultiMapIterator2(map);
    }

    @Override
    public int size() {
        return map.size();
    }
}

// Maps.Values: the value collections of an AsMapView, read through its entries.
final class ValuesView extends AbstractCollection {
    final AsMapView map;

    ValuesView(AsMapView map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return com.google.common.collect.Iterators.transform(map.entrySet().iterator(), entry -> ((Map.Entry) entry).getValue());
    }

    @Override
    public int size() {
        return map.size();
    }
}

// AbstractMapBasedMultimap.SortedKeySet: the key view over a sorted map.
final class SortedKeySet extends MultiMapKeySet implements SortedSet {
    SortedKeySet(MapStats multimap, SortedMap map) {
        super(multimap, map);
    }

    SortedMap sortedMap() {
        return (SortedMap) map;
    }

    @Override
    public Comparator comparator() {
        return sortedMap().comparator();
    }

    @Override
    public Object first() {
        return sortedMap().firstKey();
    }

    @Override
    public Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet headSet(Object to) {
        return new SortedKeySet(multimap, sortedMap().headMap(to));
    }

    @Override
    public SortedSet subSet(Object from, Object to) {
        return new SortedKeySet(multimap, sortedMap().subMap(from, to));
    }

    @Override
    public SortedSet tailSet(Object from) {
        return new SortedKeySet(multimap, sortedMap().tailMap(from));
    }
}

// Sets.ImprovedAbstractSet.
abstract class BaseSet extends AbstractSet {
}

// Iterators.emptyModifiableIterator().
final class EmptyIterator {
    static final Iterator INSTANCE = Collections.emptyIterator();
}

// Stand-ins for androidx.collection's SimpleArrayMap and ArrayMap's views, which the copied ArrayMap
// (IndexedMap) names: HashArrayMap is the served SimpleArrayMap; KeySet, ValuesCollection
// and EntrySet (kind 0, the only one made) are ArrayMap's views, package-private in the served
// library, walking the map by index as its MapIterator does.
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

class HashArrayMap extends androidx.collection.SimpleArrayMap {
}

final class KeySet extends AbstractSet {
    final IndexedMap map;

    KeySet(IndexedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(map, 0);
    }

    @Override
    public int size() {
        return map.size();
    }
}

final class ValuesCollection extends AbstractCollection {
    final IndexedMap map;

    ValuesCollection(IndexedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(map, 1);
    }

    @Override
    public int size() {
        return map.size();
    }
}

final class EntrySet extends AbstractSet {
    final IndexedMap map;

    EntrySet(IndexedMap map, byte kind) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(map, 2);
    }

    @Override
    public int size() {
        return map.size();
    }
}

// ArrayMap's KeyIterator (0), ValueIterator (1) and MapIterator (2, its entries).
final class IndexIterator implements Iterator {
    final IndexedMap map;
    final int kind;
    int index;
    boolean canRemove;

    IndexIterator(IndexedMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = index++;
        canRemove = true;
        return kind == 0 ? map.keyAt(i) : kind == 1 ? map.valueAt(i) : new MapEntryView(map.keyAt(i), map.valueAt(i));
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        map.removeAt(--index);
        canRemove = false;
    }
}

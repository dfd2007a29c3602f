/*
 * Flattens a multimap of keys to value collections into one iterator of values, walking each
 * entry's collection before moving to the next entry. remove deletes the last value, drops its
 * entry once the collection becomes empty, and decrements the map's totalSize to keep that count
 * in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MultiMapIterator implements Iterator {
    public final MapStats map;
    public Collection currentValues;
    public final Iterator outerIterator;
    public Object key;
    public Iterator innerIterator;

    public MultiMapIterator(MapStats multimap) {
        this.map = multimap;
        this.outerIterator = multimap.entries.entrySet().iterator();
        this.key = null;
        this.currentValues = null;
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Advances to the next entry only when the current collection is exhausted. Because it
        // starts from EmptyIterator.INSTANCE, the first call loads an entry.
        if (!this.innerIterator.hasNext()) {
            Map.Entry next = (Map.Entry)this.outerIterator.next();
            this.key = next.getKey();
            Collection collection = (Collection)next.getValue();
            this.currentValues = collection;
            this.innerIterator = collection.iterator();
        }
        return this.innerIterator.next();
    }

    @Override
    public final void remove() {
        // Valid only after next. The inner removal comes before the emptiness check, so removing
        // an entry's last value removes the whole entry.
        this.innerIterator.remove();
        Collection collection = this.currentValues;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        this.map.totalSize--;
    }
}

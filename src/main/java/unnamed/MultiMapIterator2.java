/*
 * One iterator class serves three views of a multimap whose values are collections, with kind
 * fixed by the constructor used. Kind 0 walks the backing map's entries and wraps each one, kind 1
 * returns the keys of an entry iterator, and kind 2 walks the values of one key's collection. In
 * kinds 0 and 1, lastValue holds what next() last returned so that remove() can act on it. In kind
 * 2 it holds the collection seen at creation, for modification checks. Every remove() lowers the
 * shared MapStats.totalSize by the number of values dropped.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class MultiMapIterator2 implements Iterator {
    public final Object owner;
    public final Iterator delegate;
    public Object lastValue;
    public final byte kind;

    // Constructor for AsMapView
    public MultiMapIterator2(AsMapView asMapView) {
        this.kind = 0;
        this.owner = asMapView;
        this.delegate = ((AsMapView) owner).wrappedMap.entrySet().iterator();
    }

    // Constructor for MultiMapKeySet
    public MultiMapIterator2(MultiMapKeySet multiMapKeySet, Iterator keyIterator) {
        this.kind = 1;
        // keyIterator must yield Map.Entry objects whose values are collections, since next() and
        // remove() cast them that way.
        this.delegate = keyIterator;
        this.owner = multiMapKeySet;
    }

    // Constructor for AbstractMapBackedCollection
    public MultiMapIterator2(AbstractMapBackedCollection collection, ListIterator listIterator) {
        this.kind = 2;
        this.owner = collection;
        this.lastValue = ((AbstractMapBackedCollection) owner).wrapped;
        this.delegate = listIterator;
    }

    // Overloaded constructor for AbstractMapBackedCollection without iterator
    public MultiMapIterator2(AbstractMapBackedCollection collection) {
        this.kind = 2;
        this.owner = collection;
        Collection underlying = collection.wrapped;
        this.lastValue = underlying;
        // A List gets a listIterator and any other collection a plain iterator; either way the
        // wrapped collection is remembered for checkConcurrentModification.
        this.delegate = (underlying instanceof List)
                ? ((List) underlying).listIterator()
                : underlying.iterator();
    }

    /**
     * refreshIfEmpty may swap in a different wrapped collection. If the reference no longer
     * matches the one captured, the delegate is iterating a stale collection, so a concurrent
     * modification is reported.
     */
    public void checkConcurrentModification() {
        ((AbstractMapBackedCollection) owner).refreshIfEmpty();
        if (((AbstractMapBackedCollection) owner).wrapped != lastValue) {
            sw.reportConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return delegate.hasNext();
            case 1:
                return delegate.hasNext();
            default:
                checkConcurrentModification();
                return delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                Map.Entry e = (Map.Entry) delegate.next();
                lastValue = (Collection) e.getValue();
                return ((AsMapView) owner).wrapEntry(e);
            }
            case 1: {
                Map.Entry e = (Map.Entry) delegate.next();
                lastValue = e;
                return e.getKey();
            }
            default: {
                checkConcurrentModification();
                return delegate.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0: {
                boolean canRemove = true;
                // A null lastValue means next() has not been called since creation or since the
                // last remove(), so checkState fails.
                if (((Collection) lastValue) == null) {
                    canRemove = false;
                }
                ErrorLog.checkState("no calls to next() since the last call to remove()", canRemove);
                delegate.remove();
                MapStats stats = ((AsMapView) owner).owner;
                // Size is read before clear(): for a key with 3 values and totalSize 10, totalSize
                // becomes 7.
                int size = ((Collection) lastValue).size();
                stats.totalSize = stats.totalSize - size;
                ((Collection) lastValue).clear();
                lastValue = null;
                break;
            }
            case 1: {
                boolean canRemove = true;
                if ((Map.Entry) lastValue == null) {
                    canRemove = false;
                }
                ErrorLog.checkState("no calls to next() since the last call to remove()", canRemove);
                // The value is read before delegate.remove(), since Map.Entry leaves getValue
                // undefined once its mapping has been removed.
                Collection entryValue = (Collection) ((Map.Entry) lastValue).getValue();
                delegate.remove();
                MapStats stats = ((MultiMapKeySet) owner).multimap;
                int size = entryValue.size();
                stats.totalSize = stats.totalSize - size;
                entryValue.clear();
                lastValue = null;
                break;
            }
            default: {
                delegate.remove();
                MapStats stats = ((AbstractMapBackedCollection) owner).multimap;
                // Kind 2 removes a single value, so the count drops by exactly one before
                // removeIfEmpty runs.
                stats.totalSize = stats.totalSize - 1;
                ((AbstractMapBackedCollection) owner).removeIfEmpty();
                break;
            }
        }
    }
}

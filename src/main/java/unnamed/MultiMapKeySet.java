/*
 * Key-set view of a multimap whose backing map sends each key to a collection of values. Reads go
 * straight to that map. Removals clear the removed key's values and subtract their count from the
 * shared MapStats.totalSize so the multimap's total stays in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MultiMapKeySet extends BaseSet
{
    public final Map map;
    public final MapStats multimap;

    public MultiMapKeySet( final MapStats multimap, final Map map ) {
        super();
        this.multimap = multimap;
        this.map = Objects.requireNonNull( map );
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public Iterator iterator() {
        return new MultiMapIterator2( this, (Iterator)this.map.entrySet().iterator() );
    }

    @Override
    public boolean contains( final Object o ) {
        return this.map.containsKey( o );
    }

    @Override
    public boolean containsAll( final Collection collection ) {
        return this.map.keySet().containsAll( collection );
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean remove( final Object o ) {
        // Example: removing a key mapped to three values clears that collection and lowers
        // totalSize by 3. A key that is absent, or mapped to an empty collection, returns false.
        final Collection collection = (Collection)this.map.remove( o );
        int n = 0;
        if( collection != null ) {
            n = collection.size();
            collection.clear();
            final MapStats multimap = this.multimap;
            multimap.totalSize -= n;
        }
        return n > 0;
    }

    @Override
    public void clear() {
        // Removes entry by entry through MultiMapIterator2 rather than clearing the map directly.
        final Iterator iterator = this.iterator();
        while( ( (MultiMapIterator2)iterator ).hasNext() ) {
            ( (MultiMapIterator2)iterator ).next();
            ( (MultiMapIterator2)iterator ).remove();
        }
    }

    @Override
    public boolean equals( final Object o ) {
        return this == o || this.map.keySet().equals( o );
    }

    @Override
    public int hashCode() {
        return this.map.keySet().hashCode();
    }
}

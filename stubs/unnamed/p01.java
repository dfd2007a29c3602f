// Stand-in for the iterator of kotlin.sequences.DropSequence under the obfuscated name p01: it
// skips the first count items of the sequence, through kotlin's own drop.
package unnamed;

import java.util.Iterator;

public final class p01 implements Iterator<Object> {
    private final Iterator<Object> items;

    public p01(CountedSequence owner) {
        this.items = kotlin.sequences.SequencesKt.drop(owner.sequence, owner.count).iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}

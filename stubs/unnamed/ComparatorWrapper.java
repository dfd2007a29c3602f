// Stand-in for a merged comparator class (renamed ComparatorWrapper) built on a key selector
// (kind 9) or on another comparator (kind 10). Which comparisons these kinds are, the tree does not
// show, so comparing throws.
package unnamed;

import java.util.Comparator;

public final class ComparatorWrapper implements Comparator<Object> {
    public final Object source;
    public final byte kind;

    public ComparatorWrapper(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        throw new UnsupportedOperationException("ComparatorWrapper kind " + kind + " is not in the tree");
    }
}

// Stand-in for a merged kotlin.text sequence over a string, under the renamed name StringSequence;
// kind picks which one. The tree does not show which sequence kind 2 (the only kind built) is, so
// iterating it throws.
package unnamed;

import java.util.Iterator;

public final class StringSequence implements kotlin.sequences.Sequence<String> {
    public final CharSequence text;
    public final byte kind;

    public StringSequence(CharSequence text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Iterator<String> iterator() {
        throw new UnsupportedOperationException("StringSequence kind " + kind + " is not in the tree");
    }
}

// Stand-in for kotlin.ranges.CharProgressionIterator (step 1) under the renamed name
// CharIntervalIterator: it walks kotlin's CharRange of the same bounds.
package unnamed;

import kotlin.collections.CharIterator;
import kotlin.ranges.CharRange;

public final class CharIntervalIterator extends CharIterator {
    private final CharIterator chars;

    public CharIntervalIterator(char first, char last) {
        this.chars = new CharRange(first, last).iterator();
    }

    @Override
    public boolean hasNext() {
        return chars.hasNext();
    }

    @Override
    public char nextChar() {
        return chars.nextChar();
    }
}

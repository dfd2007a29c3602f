// Stand-in for a kotlin Sequence's iterator under the renamed name SequenceIterator: the matches of
// a MatchSequence as RegexMatch.
package unnamed;

import java.util.Iterator;

import kotlin.text.MatchResult;

public final class SequenceIterator implements Iterator<Object> {
    private final Iterator<MatchResult> matches;

    public SequenceIterator(MatchSequence sequence) {
        this.matches = sequence.matches.iterator();
    }

    @Override
    public boolean hasNext() {
        return matches.hasNext();
    }

    @Override
    public Object next() {
        return new RegexMatch(matches.next());
    }
}

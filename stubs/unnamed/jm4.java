// Stand-in for kotlin.sequences.SubSequence under the obfuscated name jm4: the items from
// startIndex up to (not including) endIndex, through kotlin's own drop and take.
package unnamed;

import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class jm4 implements Sequence {
    public final Sequence sequence;
    public final int startIndex;
    public final int endIndex;

    public jm4(Sequence sequence, int startIndex, int endIndex) {
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public Iterator<Object> iterator() {
        return kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.drop(sequence, startIndex), endIndex - startIndex).iterator();
    }
}

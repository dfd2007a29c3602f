// Stand-in for kotlin.sequences.TakeSequence under the obfuscated name kq4: the first five items
// of the sequence (the fixed count its one caller takes), through kotlin's own take.
package unnamed;

import kotlin.sequences.Sequence;
import java.util.Iterator;

public final class kq4 implements Sequence {
    public final Sequence sequence;

    public kq4(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return kotlin.sequences.SequencesKt.take(sequence, 5).iterator();
    }
}

// Stand-in for kotlin.sequences.TransformingSequence (Sequence.map) under the renamed name
// TransformedSequence.
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class TransformedSequence implements Sequence<Object> {
    public final Sequence<Object> mapped;

    /**
     * kind is not used; mapping is kotlin's own Sequence.map.
     */
    public TransformedSequence(Sequence source, Function1 transform, byte kind) {
        this.mapped = SequencesKt.map(source, transform);
    }

    @Override
    public Iterator<Object> iterator() {
        return mapped.iterator();
    }
}

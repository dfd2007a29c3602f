// Stand-in for kotlin.sequences.SequencesKt under the renamed name SequenceUtils (toList).
package unnamed;

import java.util.List;
import kotlin.sequences.Sequence;

public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static List toList(Sequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}

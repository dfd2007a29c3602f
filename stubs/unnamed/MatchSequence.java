// Stand-in for kotlin's Sequence<MatchResult> (Regex.findAll) under the renamed name MatchSequence.
package unnamed;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;

public final class MatchSequence {
    final Sequence<MatchResult> matches;

    public MatchSequence(Sequence<MatchResult> matches) {
        this.matches = matches;
    }
}

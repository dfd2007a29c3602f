// Stand-in for kotlin.sequences.DropTakeSequence under the obfuscated name r01: a drops n more
// items, take keeps the first five.
package unnamed;

import kotlin.sequences.Sequence;

public interface r01 {
    Sequence a(int n);

    Sequence take();
}

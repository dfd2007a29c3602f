// Stand-in for kotlin.sequences.DropTakeSequence under the obfuscated name r01: a drops n more
// items, take keeps the first five.
package unnamed;

public interface r01 {
    v54 a(int n);

    v54 take();
}

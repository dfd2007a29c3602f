// Stand-in for androidx.compose.ui.text.TextRangeKt.TextRange(start, end) (renamed RangePacker.pack):
// start in the high 32 bits, end in the low.
package unnamed;

public final class RangePacker {
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}

package unnamed;

import java.util.Iterator;

public final class CharInterval implements Iterable, RangeBounds {
    public final char start;
    public final char end;

    static {
        new CharInterval('\u0001', '\u0000');
    }

    public CharInterval(char c, char c2) {
        this.start = c;
        this.end = (char) ProgressionMath.lastElement(c, c2, 1);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof CharInterval) {
            char c = this.start;
            char c2 = this.end;
            if (c > c2) {
                CharInterval charInterval = (CharInterval) obj;
                if (charInterval.start > charInterval.end) {
                    return true;
                }
            }
            CharInterval charInterval2 = (CharInterval) obj;
            if (c == charInterval2.start && c2 == charInterval2.end) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        char c = this.start;
        char c2 = this.end;
        // All empty intervals share one hash
        if (c > c2) {
            return -1;
        }
        return (c * 31) + c2;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new CharIntervalIterator(this.start, this.end);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.start + ".." + this.end;
    }
}

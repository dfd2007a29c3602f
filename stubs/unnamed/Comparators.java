// Stand-in for the comparator lambdas of ktor's HttpPlainText plugin under the renamed merged name
// Comparators: kind 12 is sortedBy { it.name } over charsets, kind 13 is
// sortedByDescending { it.second } over (charset, quality) pairs.
package unnamed;

import java.nio.charset.Charset;
import java.util.Comparator;

public final class Comparators implements Comparator {
    public final byte kind;

    public Comparators(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 12) {
            return ((Charset) a).name().compareTo(((Charset) b).name());
        }
        return Float.compare(((Number) ((ValuePair) b).second).floatValue(), ((Number) ((ValuePair) a).second).floatValue());
    }
}

package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * The variant order of HlsVariantParser: kind 9 compares by a key selector, kind 10 reverses the
 * comparator it wraps, so the best variant comes first.
 */
public final class ComparatorWrapper implements Comparator<Object> {
    public final Object source;
    public final byte kind;

    public ComparatorWrapper(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        if (kind == 10) {
            return ((Comparator<Object>) source).compare(second, first);
        }
        Function1<Object, Comparable<?>> key = (Function1<Object, Comparable<?>>) source;
        return ComparisonsKt.compareValues(key.invoke(first), key.invoke(second));
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/** The sort key of a parsed variant (kind 22): its quality class, after the bitrate check. */
public final class VariantKeySelector implements Function1<Object, Comparable<?>> {
    public final byte kind;

    public VariantKeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object variant) {
        return ((HlsVariant) variant).getQuality();
    }
}

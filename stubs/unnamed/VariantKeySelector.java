// Stand-in for a merged lambda class (renamed VariantKeySelector) that gives HlsVariantParser the
// sort key of a variant (kind 22). Its body is not in the tree, so invoking throws.
package unnamed;

public final class VariantKeySelector implements kotlin.jvm.functions.Function1<Object, Comparable<?>> {
    public final byte kind;

    public VariantKeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object variant) {
        throw new UnsupportedOperationException("VariantKeySelector kind " + kind + " is not in the tree");
    }
}

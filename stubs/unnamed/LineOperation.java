// Stand-in for a merged lambda class (renamed LineOperation) that HlsVariantParser maps (kind 8)
// and filters (kind 9) playlist lines with. Its bodies are not in the tree, so invoking throws.
package unnamed;

public final class LineOperation implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public LineOperation(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        throw new UnsupportedOperationException("LineOperation kind " + kind + " is not in the tree");
    }
}

// Stand-in for kotlinx.serialization.json.internal.DescriptorSchemaCache under the renamed name
// SchemaCache. The real Json that JsonSettings builds keeps its own cache, so this holds nothing.
package unnamed;

public final class SchemaCache {
    public final byte kind;

    public SchemaCache(byte kind) {
        this.kind = kind;
    }
}

// Stand-in for kotlinx.serialization.descriptors.PrimitiveKind under the same name; its kinds are
// Kotlin objects, which Java can't name as values.
package unnamed;

public final class PrimitiveKind {
    public static final DescriptorMetadata INT = new DescriptorMetadata(kotlinx.serialization.descriptors.PrimitiveKind.INT.INSTANCE);
}

// Stand-in for kotlinx.serialization.internal.PrimitiveSerialDescriptor under the renamed name
// PrimitiveDescriptor, handing on to the real one.
package unnamed;

public final class PrimitiveDescriptor extends TrackGroupBase.Of {
    public PrimitiveDescriptor(String serialName, DescriptorMetadata kind) {
        super(new kotlinx.serialization.internal.PrimitiveSerialDescriptor(serialName, (kotlinx.serialization.descriptors.PrimitiveKind) kind.kind));
    }
}

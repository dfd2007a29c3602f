// Stand-in for kotlinx.serialization.encoding.Encoder/CompositeEncoder under the renamed name
// StructureEncoder (encodeIntElement(index, value, descriptor), shouldEncodeDefaults =
// shouldEncodeElementDefault).
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class StructureEncoder extends SerialWriter {
    public StructureEncoder(Encoder encoder, CompositeEncoder composite) {
        super(encoder, composite);
    }

    public static StructureEncoder of(Encoder encoder) {
        return encoder instanceof StructureEncoder ? (StructureEncoder) encoder : new StructureEncoder(encoder, null);
    }

    @Override
    public StructureEncoder beginStructure(SerialDescriptor descriptor) {
        return new StructureEncoder(null, encoder.beginStructure(descriptor));
    }

    public final void encodeIntElement(int index, int value, SerialDescriptor descriptor) {
        composite.encodeIntElement(descriptor, index, value);
    }

    /**
     * The renamed form drops the element index; index 0 is passed on (formats such as Json answer
     * from their configuration alone).
     */
    public final boolean shouldEncodeDefaults(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, 0);
    }
}

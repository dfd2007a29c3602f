// Stand-in for kotlinx.serialization.encoding.CompositeDecoder under the obfuscated name sa0
// (h decodeElementIndex, o decodeStringElement, t decodeBooleanElement, w decodeSerializableElement,
// g decodeNullableSerializableElement, r endStructure).
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class sa0 extends CompositeReader {
    public sa0(CompositeDecoder decoder) {
        super(decoder);
    }

    public final int h(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public final String o(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public final boolean t(SerialDescriptor descriptor, int index) {
        return decoder.decodeBooleanElement(descriptor, index);
    }

    public final Object w(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return decoder.decodeSerializableElement(descriptor, index, deserializer, previous);
    }

    public final Object g(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previous) {
        return decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previous);
    }

    public final void r(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}

// Stand-in for kotlinx.serialization.KSerializer under the renamed name FormatHolder, whose
// implementations name serialize/deserialize encode/decode and whose callers name the descriptor
// descriptor(). Each implementation overrides one of the two forms; the other hands on to it.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface FormatHolder extends KSerializer<Object> {
    default void encode(Encoder encoder, Object value) {
        serialize(encoder, value);
    }

    default Object decode(Decoder decoder) {
        return deserialize(decoder);
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        encode(encoder, value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return decode(decoder);
    }

    default SerialDescriptor descriptor() {
        return getDescriptor();
    }
}

// Stand-in for kotlinx.serialization.KSerializer under the renamed name ValueSerializer; of() gives
// a real serializer this name.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Wraps a KSerializer so that getDescriptor, serialize and deserialize each forward to it
 * unchanged.
 */
public interface ValueSerializer extends FormatHolder {
    static ValueSerializer of(KSerializer serializer) {
        return new ValueSerializer() {
            @Override
            public SerialDescriptor getDescriptor() {
                return serializer.getDescriptor();
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serializer.serialize(encoder, value);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                return serializer.deserialize(decoder);
            }
        };
    }
}

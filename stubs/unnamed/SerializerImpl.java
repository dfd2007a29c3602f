// Stand-in for kotlinx.serialization.json.JsonNullSerializer under the renamed name SerializerImpl,
// handing on to the real one.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

public final class SerializerImpl implements FormatHolder {
    public static final SerializerImpl INSTANCE = new SerializerImpl();
    private static final KSerializer<JsonNull> REAL = JsonNull.INSTANCE.serializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return REAL.getDescriptor();
    }

    @Override
    public void encode(Encoder encoder, Object value) {
        // The given value is ignored, and JsonNull is always written.
        REAL.serialize(encoder, JsonNull.INSTANCE);
    }

    @Override
    public Object decode(Decoder decoder) {
        REAL.deserialize(decoder);
        // The real JsonNullSerializer returns JsonNull here, not this singleton.
        return SerializableSingleton.INSTANCE;
    }
}

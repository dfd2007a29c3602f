// Stand-in for kotlinx.serialization.json.JsonElementSerializer under the renamed name
// JsonTreeSerializer, handing on to the real one; JSON null reads as SerializableSingleton.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

/**
 * encode takes only a JsonTree, so the SerializableSingleton that decode gives for JSON null fails
 * the cast, where the library encodes JsonNull.
 */
public final class JsonTreeSerializer implements FormatHolder {
    public static final JsonTreeSerializer INSTANCE = new JsonTreeSerializer();
    private static final KSerializer<JsonElement> REAL = JsonElement.Companion.serializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return REAL.getDescriptor();
    }

    @Override
    public void encode(Encoder encoder, Object value) {
        REAL.serialize(encoder, ((JsonTree) value).element);
    }

    @Override
    public Object decode(Decoder decoder) {
        JsonElement element = REAL.deserialize(decoder);
        return element == JsonNull.INSTANCE ? SerializableSingleton.INSTANCE : new JsonTree(element);
    }
}

// Stand-in for kotlinx.serialization.json.internal.StreamingJsonDecoder under the renamed name
// ReaderDecoder: decode hands the reader's text on to the real Json of the format's settings.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ReaderDecoder {
    public final JsonFormat json;
    public final StructureMode mode;
    public final JsonTextReader reader;
    public final SerialDescriptor descriptor;

    public ReaderDecoder(JsonFormat json, StructureMode mode, JsonTextReader reader, SerialDescriptor descriptor, Object discriminatorHolder) {
        this.json = json;
        this.mode = mode;
        this.reader = reader;
        this.descriptor = descriptor;
    }

    public Object decode(DeserializationStrategy deserializer) {
        return json.configuration.json(json.serializersModule).decodeFromString(deserializer, reader.source);
    }
}

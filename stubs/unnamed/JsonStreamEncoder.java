// Stand-in for kotlinx.serialization.json.internal.StreamingJsonEncoder under the renamed name
// JsonStreamEncoder: encode hands the value on to the real Json of the format's settings and
// writes its text to the composer's writer.
package unnamed;

import kotlinx.serialization.SerializationStrategy;

public final class JsonStreamEncoder {
    public final WriterAdapter composer;
    public final JsonFormat json;
    public final StructureMode mode;

    public JsonStreamEncoder(WriterAdapter composer, JsonFormat json, StructureMode mode, JsonStreamEncoder[] modeReuseCache) {
        this.composer = composer;
        this.json = json;
        this.mode = mode;
    }

    public void encode(SerializationStrategy serializer, Object value) {
        composer.writer.write(json.configuration.json(json.serializersModule).encodeToString(serializer, value));
    }
}

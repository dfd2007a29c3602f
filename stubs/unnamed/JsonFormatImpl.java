// Stand-in for kotlinx.serialization.json.JsonImpl under the renamed name JsonFormatImpl.
package unnamed;

public final class JsonFormatImpl extends JsonFormat {
    public JsonFormatImpl(JsonSettings configuration, SerializerRegistry serializersModule) {
        super(configuration, serializersModule);
    }
}

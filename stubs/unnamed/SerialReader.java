// Stand-in for kotlinx.serialization.encoding.Decoder under the renamed name SerialReader: wraps the
// decoder that a format hands to a serializer and hands every call on to it.
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;

public class SerialReader implements Decoder {
    public final Decoder decoder;

    public SerialReader(Decoder decoder) {
        this.decoder = decoder;
    }

    public static SerialReader of(Decoder decoder) {
        return decoder instanceof SerialReader ? (SerialReader) decoder : new SerialReader(decoder);
    }

    @Override
    public CompositeReader beginStructure(SerialDescriptor descriptor) {
        // Unlike a plain Decoder, this gives a CompositeReader wrapped around the wrapped
        // decoder's composite decoder.
        return new CompositeReader(decoder.beginStructure(descriptor));
    }

    @Override
    public SerializersModule getSerializersModule() {
        return decoder.getSerializersModule();
    }

    @Override
    public boolean decodeNotNullMark() {
        return decoder.decodeNotNullMark();
    }

    @Override
    public Void decodeNull() {
        return decoder.decodeNull();
    }

    @Override
    public boolean decodeBoolean() {
        return decoder.decodeBoolean();
    }

    @Override
    public byte decodeByte() {
        return decoder.decodeByte();
    }

    @Override
    public short decodeShort() {
        return decoder.decodeShort();
    }

    @Override
    public char decodeChar() {
        return decoder.decodeChar();
    }

    @Override
    public int decodeInt() {
        return decoder.decodeInt();
    }

    @Override
    public long decodeLong() {
        return decoder.decodeLong();
    }

    @Override
    public float decodeFloat() {
        return decoder.decodeFloat();
    }

    @Override
    public double decodeDouble() {
        return decoder.decodeDouble();
    }

    @Override
    public String decodeString() {
        return decoder.decodeString();
    }

    @Override
    public int decodeEnum(SerialDescriptor descriptor) {
        return decoder.decodeEnum(descriptor);
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        return decoder.decodeInline(descriptor);
    }

    @Override
    public <T> T decodeSerializableValue(DeserializationStrategy<? extends T> deserializer) {
        // The deserializer is handed to the wrapped decoder, so nested values are read through
        // that decoder and not through this wrapper.
        return decoder.decodeSerializableValue(deserializer);
    }

    @Override
    public <T> T decodeNullableSerializableValue(DeserializationStrategy<? extends T> deserializer) {
        return decoder.decodeNullableSerializableValue(deserializer);
    }
}

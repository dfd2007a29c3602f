// Stand-in for kotlinx.serialization.KSerializer under the obfuscated name w42 (a deserialize,
// d serialize, e descriptor); of() gives a real serializer this name.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface w42 extends KSerializer<Object> {
    Object a(nl0 decoder);

    void d(ar encoder, Object value);

    SerialDescriptor e();

    @Override
    default Object deserialize(Decoder decoder) {
        return a(nl0.of(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        d(ar.of(encoder), value);
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return e();
    }

    static w42 of(KSerializer serializer) {
        return new w42() {
            @Override
            public Object a(nl0 decoder) {
                return serializer.deserialize(decoder.decoder);
            }

            @Override
            public void d(ar encoder, Object value) {
                serializer.serialize(encoder.encoder, value);
            }

            @Override
            public SerialDescriptor e() {
                return serializer.getDescriptor();
            }

            // Hands the library's Decoder straight to the wrapped serializer, so a() and its nl0
            // wrapping are not used on this path.
            @Override
            public Object deserialize(Decoder decoder) {
                return serializer.deserialize(decoder);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serializer.serialize(encoder, value);
            }
        };
    }
}

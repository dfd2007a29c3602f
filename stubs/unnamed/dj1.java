// Stand-in for kotlinx.serialization.internal.GeneratedSerializer under the obfuscated name dj1
// (a deserialize, b childSerializers, d serialize, e descriptor); joined to TrackGroupData, the
// same interface under its other name.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface dj1 extends TrackGroupData, w42 {
    w42[] b();

    @Override
    c64 e();

    @Override
    default KSerializer<?>[] childSerializers() {
        return b();
    }

    @Override
    default TrackGroupBase getDescriptor() {
        return e();
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return a(nl0.of(decoder));
    }

    @Override
    default Object deserialize(SerialReader decoder) {
        return a(nl0.of(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        d(ar.of(encoder), value);
    }

    @Override
    default void serialize(SerialWriter encoder, Object value) {
        d(ar.of(encoder), value);
    }
}

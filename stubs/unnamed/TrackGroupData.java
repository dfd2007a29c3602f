// Stand-in for kotlinx.serialization.internal.GeneratedSerializer under the renamed name
// TrackGroupData: its implementations read through SerialReader, write through SerialWriter and
// give their descriptor as a TrackGroupBase; the real members hand on to those.
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface TrackGroupData extends GeneratedSerializer<Object>, ValueSerializer {
    @Override
    TrackGroupBase getDescriptor();

    Object deserialize(SerialReader decoder);

    void serialize(SerialWriter encoder, Object value);

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(SerialReader.of(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(SerialWriter.of(encoder), value);
    }
}

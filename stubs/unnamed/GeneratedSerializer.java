// Stand-in for kotlinx.serialization.internal.GeneratedSerializer under the same name, for
// implementations that write through StructureEncoder; the real serialize hands on to that.
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer<Object>, ValueSerializer {
    void serialize(StructureEncoder encoder, Object value);

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(StructureEncoder.of(encoder), value);
    }
}

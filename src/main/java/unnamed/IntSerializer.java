/*
 * Serializes Int values through kotlinx.serialization. encode accepts any Number and writes its
 * intValue, which narrows e.g. a Long beyond the int range. decode reads an int back. Both share
 * one primitive descriptor named kotlin.Int.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements ValueSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);

    @Override
    public final void encode(Encoder encoder, Object obj) {
        int iIntValue = ((Number) obj).intValue();
        encoder.encodeInt(iIntValue);
    }

    @Override
    public final Object decode(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final TrackGroupBase getDescriptor() {
        return descriptor;
    }
}

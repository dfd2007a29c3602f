// Stand-in for kotlinx.serialization.encoding.Decoder under the obfuscated name nl0 (C =
// beginStructure).
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class nl0 extends SerialReader {
    public nl0(Decoder decoder) {
        super(decoder);
    }

    public static nl0 of(Decoder decoder) {
        // Reuses a decoder that is already an nl0 instead of wrapping it twice.
        return decoder instanceof nl0 ? (nl0) decoder : new nl0(decoder);
    }

    public final sa0 C(SerialDescriptor descriptor) {
        return new sa0(decoder.beginStructure(descriptor));
    }
}

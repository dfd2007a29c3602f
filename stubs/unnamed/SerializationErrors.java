// Stand-in for savedstate's serializer error messages (encoderErrorMessage, decoderErrorMessage in
// androidx.savedstate.serialization.serializers) under the renamed name SerializationErrors: a
// savedstate serializer given another format's encoder or decoder.
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SerializationErrors {
    private SerializationErrors() {
    }

    public static String cannotSerializeMessage(String serialName, Encoder encoder) {
        return "Cannot serialize " + serialName + " with '" + encoder.getClass().getSimpleName()
                + "'. This serializer can only be used with SavedStateEncoder. Use 'encodeToSavedState' instead.";
    }

    public static String cannotDeserializeMessage(String serialName, Decoder decoder) {
        return "Cannot deserialize " + serialName + " with '" + decoder.getClass().getSimpleName()
                + "'. This serializer can only be used with SavedStateDecoder. Use 'decodeFromSavedState' instead.";
    }
}

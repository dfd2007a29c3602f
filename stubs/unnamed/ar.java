// Stand-in for kotlinx.serialization.encoding.Encoder/CompositeEncoder under the obfuscated name ar
// (i beginStructure, E encodeStringElement, l encodeBooleanElement, A encodeSerializableElement,
// z encodeNullableSerializableElement, N shouldEncodeElementDefault, G endStructure).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class ar extends SerialWriter {
    /** IconButton and Button (material3): a clickable node with its content. */
    static void h(Function0 onClick, at2 modifier, boolean enabled, Object colors, Object interaction, Object shape, Object content, qi1 composer,
            int changed, int mask) {
        ComposeButtons.button("IconButton", onClick, modifier, (mask & 4) != 0 || enabled, content, composer);
    }

    static void b(Function0 onClick, at2 modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding,
            Object content, qi1 composer, int changed, int mask) {
        ComposeButtons.button("Button", onClick, modifier, (mask & 4) != 0 || enabled, content, composer);
    }

    /** Icons.Rounded.Close. */
    public static VectorIcon H() {
        return VectorIcon.named("Close");
    }

    public ar(Encoder encoder, CompositeEncoder composite) {
        super(encoder, composite);
    }

    public static ar of(Encoder encoder) {
        return encoder instanceof ar ? (ar) encoder : new ar(encoder, null);
    }

    public final ar i(SerialDescriptor descriptor) {
        return new ar(null, encoder.beginStructure(descriptor));
    }

    public final void E(SerialDescriptor descriptor, int index, String value) {
        composite.encodeStringElement(descriptor, index, value);
    }

    public final void l(SerialDescriptor descriptor, int index, boolean value) {
        composite.encodeBooleanElement(descriptor, index, value);
    }

    public final void A(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public final void z(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    /**
     * The renamed form drops the element index; index 0 is passed on (formats such as Json answer
     * from their configuration alone).
     */
    public final boolean N(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, 0);
    }

    public final void G(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}

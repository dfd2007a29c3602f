// Stand-in for kotlinx.serialization.encoding.Encoder and CompositeEncoder under the renamed name
// SerialWriter: wraps the encoder (or, after beginStructure, the composite encoder) that a format
// hands to a serializer and hands every call on to it, also under the renamed forms
// encodeSerializable and encodeInt(index, value, descriptor).
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.modules.SerializersModule;

public class SerialWriter implements Encoder, CompositeEncoder {
    public final Encoder encoder;
    public final CompositeEncoder composite;

    /**
     * Only one of encoder and composite is set: of fills encoder, beginStructure fills composite.
     * Either way this object implements both interfaces, but calls on the side that is null throw
     * NullPointerException.
     */
    public SerialWriter(Encoder encoder, CompositeEncoder composite) {
        this.encoder = encoder;
        this.composite = composite;
    }

    public static SerialWriter of(Encoder encoder) {
        return encoder instanceof SerialWriter ? (SerialWriter) encoder : new SerialWriter(encoder, null);
    }

    @Override
    public SerialWriter beginStructure(SerialDescriptor descriptor) {
        // The result has no plain encoder, so Encoder calls on it, such as encodeString, fail.
        return new SerialWriter(null, encoder.beginStructure(descriptor));
    }

    public final void encodeSerializable(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /**
     * The arguments are in the order index, value, descriptor, unlike encodeIntElement's
     * descriptor, index, value.
     */
    public final void encodeInt(int index, int value, SerialDescriptor descriptor) {
        composite.encodeIntElement(descriptor, index, value);
    }

    @Override
    public SerializersModule getSerializersModule() {
        return encoder != null ? encoder.getSerializersModule() : composite.getSerializersModule();
    }

    @Override
    public void encodeNotNullMark() {
        encoder.encodeNotNullMark();
    }

    @Override
    public void encodeNull() {
        encoder.encodeNull();
    }

    @Override
    public void encodeBoolean(boolean value) {
        encoder.encodeBoolean(value);
    }

    @Override
    public void encodeByte(byte value) {
        encoder.encodeByte(value);
    }

    @Override
    public void encodeShort(short value) {
        encoder.encodeShort(value);
    }

    @Override
    public void encodeChar(char value) {
        encoder.encodeChar(value);
    }

    @Override
    public void encodeInt(int value) {
        encoder.encodeInt(value);
    }

    @Override
    public void encodeLong(long value) {
        encoder.encodeLong(value);
    }

    @Override
    public void encodeFloat(float value) {
        encoder.encodeFloat(value);
    }

    @Override
    public void encodeDouble(double value) {
        encoder.encodeDouble(value);
    }

    @Override
    public void encodeString(String value) {
        encoder.encodeString(value);
    }

    @Override
    public void encodeEnum(SerialDescriptor descriptor, int index) {
        encoder.encodeEnum(descriptor, index);
    }

    @Override
    public Encoder encodeInline(SerialDescriptor descriptor) {
        return encoder.encodeInline(descriptor);
    }

    @Override
    public CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize) {
        // Returns the wrapped encoder's composite itself, not a SerialWriter, so the renamed
        // encodeSerializable and encodeInt are not available on it.
        return encoder.beginCollection(descriptor, collectionSize);
    }

    @Override
    public <T> void encodeSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeSerializableValue(serializer, value);
    }

    @Override
    public <T> void encodeNullableSerializableValue(SerializationStrategy<? super T> serializer, T value) {
        encoder.encodeNullableSerializableValue(serializer, value);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }

    @Override
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
        return composite.shouldEncodeElementDefault(descriptor, index);
    }

    @Override
    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        composite.encodeBooleanElement(descriptor, index, value);
    }

    @Override
    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value) {
        composite.encodeByteElement(descriptor, index, value);
    }

    @Override
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value) {
        composite.encodeShortElement(descriptor, index, value);
    }

    @Override
    public void encodeCharElement(SerialDescriptor descriptor, int index, char value) {
        composite.encodeCharElement(descriptor, index, value);
    }

    @Override
    public void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
        composite.encodeIntElement(descriptor, index, value);
    }

    @Override
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        composite.encodeLongElement(descriptor, index, value);
    }

    @Override
    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value) {
        composite.encodeFloatElement(descriptor, index, value);
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value) {
        composite.encodeDoubleElement(descriptor, index, value);
    }

    @Override
    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        composite.encodeStringElement(descriptor, index, value);
    }

    @Override
    public Encoder encodeInlineElement(SerialDescriptor descriptor, int index) {
        return composite.encodeInlineElement(descriptor, index);
    }

    @Override
    public <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    @Override
    public <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<? super T> serializer, T value) {
        composite.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    // ---- also the renamed names of material3's AlertDialog and foundation's toggleable ----

    /** Modifier.toggleable: the node keeps its checked state and the handler that gets the new one. */
    public static UiModifier toggleable(boolean value, ValueHolder role, ActionHandler onValueChange) {
        // There is no enabled flag, so the node always keeps the handler. Foundation's toggleable
        // also takes enabled and ignores clicks while disabled.
        return node -> {
            node.checked = value;
            node.onToggle = onValueChange;
            Semantics.putRole(node, role);
        };
    }

    /**
     * AlertDialog: a dialog node in the tree, composed only while the caller calls it (while the
     * dialog is shown), with its icon, title, text and buttons under it. Back or an outside tap
     * (onDismissRequest) have no counterpart in the plain renderer.
     */
    public static void alertDialog(Callback onDismissRequest, Object confirmButton, UiModifier modifier, Object dismissButton,
            Object icon, Object title, Object text, Object shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, Object properties, Composer composer, int changed, int changed1) {
        // Shape, the four colours and properties are taken but not used here. Material3's
        // AlertDialog applies them.
        UiModifier dialog = node -> node.semantics.put("dialog", true);
        NodeUpdater.emit(composer, new LayoutPolicy("AlertDialog"), dialog.then(modifier), () -> {
            Object[] slots = {icon, title, text, confirmButton, dismissButton};
            for (int i = 0; i < slots.length; i++) {
                composer.startReplaceGroup(i);
                if (slots[i] != null) {
                    ((kotlin.jvm.functions.Function2) slots[i]).invoke(composer, 0);
                }
                composer.endGroup(false);
            }
        });
    }
}

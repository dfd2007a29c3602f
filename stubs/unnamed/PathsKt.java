// Stand-in for kotlinx.serialization.descriptors.SerialDescriptorsKt.buildClassSerialDescriptor
// (with no elements) under the renamed name PathsKt.buildDescriptor, handing on to it.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class PathsKt {
    private PathsKt() {
    }

    public static BuiltDescriptor buildDescriptor(String serialName, SerialDescriptor[] typeParameters) {
        return new BuiltDescriptor(SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, builder -> kotlin.Unit.INSTANCE));
    }

    /** buildSerialDescriptor with a kind and no elements. */
    public static SerialDescriptor createDescriptor(String serialName, kotlinx.serialization.descriptors.SerialKind kind, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> kotlin.Unit.INSTANCE);
    }
}

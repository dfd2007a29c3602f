// Stand-in for kotlinx.serialization.descriptors.SerialDescriptorsKt.buildClassSerialDescriptor
// (with no elements) under the renamed name DescriptorBuilders.createDescriptor, handing on to it.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class DescriptorBuilders {
    private DescriptorBuilders() {
    }

    public static DescriptorImpl createDescriptor(String serialName, TrackGroupBase[] typeParameters) {
        return new DescriptorImpl(SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, builder -> kotlin.Unit.INSTANCE));
    }
}

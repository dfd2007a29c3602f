// Stand-in for kotlinx.serialization.descriptors.SerialDescriptorImpl under the renamed name
// BuiltDescriptor (what PathsKt.buildDescriptor gives): the same thing as DescriptorImpl.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class BuiltDescriptor extends DescriptorImpl {
    public BuiltDescriptor(SerialDescriptor real) {
        super(real);
    }
}

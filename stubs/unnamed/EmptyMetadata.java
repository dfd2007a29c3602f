// Stand-in for kotlinx.serialization.descriptors.StructureKind.CLASS under the renamed name
// EmptyMetadata: the kind of a plugin-generated class descriptor.
package unnamed;

import kotlinx.serialization.descriptors.StructureKind;

public final class EmptyMetadata {
    public static final DescriptorMetadata INSTANCE = new DescriptorMetadata(StructureKind.CLASS.INSTANCE);
}

// Stand-in for kotlinx.serialization.descriptors.SerialDescriptorImpl (what buildClassSerialDescriptor
// builds; internal in kotlinx) under the renamed name DescriptorImpl, with its serial name as a
// field. Hands on to the real descriptor.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public class DescriptorImpl extends TrackGroupBase.Of {
    public final String serialName;

    public DescriptorImpl(SerialDescriptor real) {
        super(real);
        this.serialName = real.getSerialName();
    }
}

// Stand-in for the lazy initializers of kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
// (merged under the renamed name LazyInitializer, chosen by kind): 0 the child serializers, 1 the
// type-parameter descriptors, 2 the hash code.
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazyInitializer implements ValueProvider {
    public final TrackGroupInfo info;
    public final byte kind;

    public LazyInitializer(TrackGroupInfo info, byte kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                KSerializer[] children = info.trackGroupData == null ? new KSerializer[0] : info.trackGroupData.childSerializers();
                TrackGroupSource[] sources = new TrackGroupSource[children.length];
                for (int i = 0; i < children.length; i++) {
                    sources[i] = new TrackGroupSource(children[i]);
                }
                return sources;
            }
            case 1: {
                KSerializer[] params = info.trackGroupData == null ? new KSerializer[0] : info.trackGroupData.typeParametersSerializers();
                TrackGroupBase[] descriptors = new TrackGroupBase[params.length];
                for (int i = 0; i < params.length; i++) {
                    descriptors[i] = TrackGroupBase.of(params[i].getDescriptor());
                }
                return descriptors;
            }
            default: {
                // Serial name, type parameters, then the element descriptors' names and kinds, so
                // descriptors that equals() matches hash alike.
                int result = info.getId().hashCode() * 31 + Arrays.hashCode((Object[]) info.hashLazy.getValue());
                int names = 1;
                int kinds = 1;
                for (int i = 0; i < info.size(); i++) {
                    SerialDescriptor element = info.getElementDescriptor(i);
                    names = names * 31 + element.getSerialName().hashCode();
                    kinds = kinds * 31 + element.getKind().hashCode();
                }
                return (result * 31 + names) * 31 + kinds;
            }
        }
    }
}

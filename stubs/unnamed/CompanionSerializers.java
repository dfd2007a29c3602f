// Stand-ins for the two object serializers that the generated companions SerializerAccess,
// SerializerCompanion (ItemSerializer) and SerializerHolder (SerializerObject) return: the classes
// they serialize are not in the tree, so their descriptor throws. Nothing calls those companions.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

final class ItemSerializer implements ValueSerializer {
    static final ItemSerializer INSTANCE = new ItemSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        throw new UnsupportedOperationException("ItemSerializer: its class is not in the tree");
    }
}

final class SerializerObject implements FormatHolder {
    static final SerializerObject INSTANCE = new SerializerObject();

    @Override
    public SerialDescriptor getDescriptor() {
        throw new UnsupportedOperationException("SerializerObject: its class is not in the tree");
    }
}

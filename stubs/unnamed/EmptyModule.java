// Stand-in for kotlinx.serialization.modules.EmptySerializersModule under the renamed name
// EmptyModule.
package unnamed;

import kotlinx.serialization.modules.SerializersModuleKt;

public final class EmptyModule {
    public static final SerializerRegistry INSTANCE = new SerializerRegistry(SerializersModuleKt.getEmptySerializersModule());
}

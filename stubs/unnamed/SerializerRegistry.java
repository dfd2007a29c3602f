// Stand-in for kotlinx.serialization.modules.SerializersModule under the renamed name
// SerializerRegistry; the real module is a sealed class, so this holds it.
package unnamed;

import kotlinx.serialization.modules.SerializersModule;

public final class SerializerRegistry {
    public final SerializersModule module;

    public SerializerRegistry(SerializersModule module) {
        this.module = module;
    }
}

/*
 * Shared single instance of a primitive JSON value, serialized by SerializerImpl, which
 * serializer() also returns.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable(with = SerializerImpl.class)
public final class SerializableSingleton extends PrimitiveJsonValue {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();

    public final FormatHolder serializer() {
        return SerializerImpl.INSTANCE;
    }
}

/*
 * Exposes the shared ItemSerializer instance as this type's serializer.
 */
package unnamed;

public final class SerializerAccess
{
    public final ValueSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}

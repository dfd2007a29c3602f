/*
 * Returns the single ItemSerializer instance from serializer(), creating nothing per call.
 */
package unnamed;

public final class SerializerCompanion {
    public final FormatHolder serializer() {
        return ItemSerializer.INSTANCE;
    }
}

/*
 * Returns the shared SerializerObject instance as its serializer.
 */
package unnamed;

public final class SerializerHolder {

    public final FormatHolder serializer() {
        return SerializerObject.INSTANCE;
    }
}

/*
 * Pairs a name with a byte array, keeping the array reference it was given.
 */
package unnamed;

public final class NamedPayload {
    public final String name;
    public final byte[] data;

    public NamedPayload(String name, byte[] bytes) {
        this.name = name;
        this.data = bytes;
    }
}

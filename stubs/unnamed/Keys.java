// Stand-in for the Compose semantics key of the selection handle (renamed Keys.KEY).
package unnamed;

public final class Keys {
    public static final Key KEY = new Key() {
    };

    private Keys() {
    }

    /** The key ActionFunction kind 2 sets a one-element list under. */
    public static final Key flowListKey = new Key() {
    };
}

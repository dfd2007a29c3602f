// Stand-in for an unidentified conversion function under the renamed name Converters: ActionDispatcher
// kind 1 hands on to it, and its body is not in the tree, so it throws.
package unnamed;

public final class Converters {
    private Converters() {
    }

    public static Object convert(Object value) {
        throw new UnsupportedOperationException("Converters.convert: body not in the tree");
    }
}

// Stand-in for two renamed helpers under one name: Compose's draw-context restore after a
// transform, and Dagger's provider for one index of a component (SwitchingProvider in
// DoubleCheck). Called members only; the Compose stand-in and the hand-written components give
// them bodies.
package unnamed;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static void restore(p40 drawContext, long token) {
        throw new UnsupportedOperationException("StringBuilderUtils.restore comes with the Compose stand-in");
    }

    public static go3 provider(LibraryComponent component, int index) {
        throw new UnsupportedOperationException("StringBuilderUtils.provider comes with the components");
    }
}

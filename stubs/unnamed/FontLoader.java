// Stand-in for compose-foundation's padding under the renamed FontLoader (also a list
// placeholder's body), as ComposableBlockLambda calls them: the plain renderer keeps no sizes.
package unnamed;

final class FontLoader {
    static UiModifier padding(UiModifier modifier, float all) {
        return modifier;
    }

    static UiModifier paddingDefault(UiModifier modifier, float horizontal, float vertical, int mask) {
        return modifier;
    }

    /** A loading row's placeholder: an empty box. */
    static void placeholder(UiModifier modifier, Composer composer, int changed, int mask) {
        NodeUpdater.emit(composer, new LayoutPolicy("Box"), modifier, () -> {
        });
    }
}

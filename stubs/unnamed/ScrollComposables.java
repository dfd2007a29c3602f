// Stand-in for the scroll-container composable that LambdaFunction2 restarts (renamed
// ScrollComposables.scrollContainer). Its body is not in the tree, so it throws.
package unnamed;

public final class ScrollComposables {
    public static void scrollContainer(ScrollState2 state, boolean forceReplace, ValueProvider onUpdate, ValueProvider onReset, Composer composer, int changed) {
        throw new UnsupportedOperationException("scrollContainer: the tree doesn't hold its body");
    }
}

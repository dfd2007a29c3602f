// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under
// the renamed name ComposableLambdas.remember: LambdaKit's.
package unnamed;

public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return LambdaKit.rememberLambda(key, block, composer);
    }

    /**
     * Unlike the library's rememberComposableLambda, this one takes no tracked flag or changed
     * bits.
     */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }
}

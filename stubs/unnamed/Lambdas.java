// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under the
// renamed Lambdas.rememberLambda: see LambdaKit.
package unnamed;

public final class Lambdas {
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return LambdaKit.rememberLambda(key, block, composer);
    }
}

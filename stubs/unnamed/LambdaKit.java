// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda
// (renamed LambdaKit.rememberLambda).
package unnamed;

public final class LambdaKit {
    public static ComposableBlock rememberLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == SentinelValue.INSTANCE) {
            remembered = new ComposableBlock(key, true, block);
            composer.updateRememberedValue(remembered);
        } else {
            ((ComposableLambda) remembered).update(block);
        }
        return (ComposableBlock) remembered;
    }
}

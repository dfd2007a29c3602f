// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under the renamed name
// ComposableBlock (the navigation entries' contents and rememberLambda's result): a ComposableLambda.
package unnamed;

public class ComposableBlock extends ComposableLambda {
    public ComposableBlock(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}

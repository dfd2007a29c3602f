// Stand-in for RefreshController's refresh body (renamed RefreshBlock): not in the tree, so it throws.
package unnamed;

public final class RefreshBlock {
    public final RefreshController controller;
    public final Provider provider;
    public final RefreshParams params;

    public RefreshBlock(RefreshController controller, Provider provider, RefreshParams params, kotlin.coroutines.Continuation completion) {
        this.controller = controller;
        this.provider = provider;
        this.params = params;
    }
}

// Stand-in for the body of RefreshController.refresh (TooltipStateImpl.show; renamed RefreshBlock):
// what it is built with. Its code is not in the tree.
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

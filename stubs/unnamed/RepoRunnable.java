// Stand-in for coil3 RealImageLoader.enqueue's block (execute the request) under the renamed name
// RepoRunnable. coil is not in the build, so it throws.
package unnamed;

public final class RepoRunnable implements SuspendFunction2 {
    public final SubtitleStore store;
    public final SubtitleRequest request;

    public RepoRunnable(SubtitleStore store, SubtitleRequest request, SuspendContinuation continuation, byte kind) {
        this.store = store;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("coil is not in the build");
    }
}

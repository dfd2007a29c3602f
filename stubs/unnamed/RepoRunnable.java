// Stand-in for coil3 RealImageLoader.enqueue's block (execute the request) under the renamed name
// RepoRunnable: the real loader executes it.
package unnamed;

public final class RepoRunnable implements SuspendFunction2 {
    public final SubtitleStore store;
    public final SubtitleRequest request;

    public RepoRunnable(SubtitleStore store, SubtitleRequest request, LambdaCompletion continuation, byte kind) {
        this.store = store;
        this.request = request;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return store.loader.execute(request.request, (kotlin.coroutines.Continuation) continuation);
    }
}

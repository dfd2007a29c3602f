// Stand-in for coil3's request disposable tracking (getDisposable) under the renamed name
// RequestTracker: a request without a view target is tracked by coil's one-shot disposable.
package unnamed;

public final class RequestTracker {
    private RequestTracker() {
    }

    public static Object track(SubtitleRequest request, kotlinx.coroutines.Job job) {
        return new coil3.request.OneShotDisposable((kotlinx.coroutines.Deferred) job);
    }
}

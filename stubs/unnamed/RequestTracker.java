// Stand-in for coil3's request disposable tracking (getDisposable) under the renamed name
// RequestTracker. coil is not in the build, so it throws.
package unnamed;

public final class RequestTracker {
    private RequestTracker() {
    }

    public static Object track(SubtitleRequest request, kotlinx.coroutines.Job job) {
        throw new UnsupportedOperationException("coil is not in the build");
    }
}

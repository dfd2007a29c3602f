/*
 * Wraps a loader callback so that the given thread pool is shut down once loading ends either way.
 * Both completion and error are forwarded to the delegate first. The finally block shuts the
 * executor down even when the delegate throws, and that exception still propagates to the caller.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownObserver extends LoaderCallback {
    public final LoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownObserver(LoaderCallback debugStrings, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = debugStrings;
        this.executor = threadPoolExecutor;
    }

    @Override // unnamed.LoaderCallback
    public final void onComplete(MetadataRepo retryPolicy) {
        try {
            this.delegate.onComplete(retryPolicy);
        } finally {
            // shutdown stops new submissions but still runs tasks already queued, and a second
            // call has no further effect.
            this.executor.shutdown();
        }
    }

    @Override // unnamed.LoaderCallback
    public final void onError(Throwable th) {
        try {
            this.delegate.onError(th);
        } finally {
            this.executor.shutdown();
        }
    }
}

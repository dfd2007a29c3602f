package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards completion and errors to the delegate, then shuts the executor down.
 */
public final class ExecutorShutdownObserver extends DebugStrings {
    public final DebugStrings delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownObserver(DebugStrings debugStrings, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = debugStrings;
        this.executor = threadPoolExecutor;
    }

    @Override // unnamed.DebugStrings
    public final void onComplete(RetryPolicy retryPolicy) {
        // finally shuts the executor down even when the delegate throws, and that exception still
        // propagates. Shutdown lets already submitted tasks finish but accepts no new ones.
        try {
            this.delegate.onComplete(retryPolicy);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override // unnamed.DebugStrings
    public final void onError(Throwable th) {
        try {
            this.delegate.onError(th);
        } finally {
            this.executor.shutdown();
        }
    }
}

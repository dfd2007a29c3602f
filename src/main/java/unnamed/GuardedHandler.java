package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards events to a delegate; once the delegate throws, the failure is handed to the error
 * sink and further events are ignored.
 */
public final class GuardedHandler implements PlayerListener2 {

   /** The actual handler that processes the events. */
    public final SuspendFunction2 delegate;
    
   /** Callback invoked when an exception occurs during event dispatch. */
    public final CompletionHandler errorSink;
    
   /** Atomic flag indicating whether a failure has occurred. */
    public final AtomicBoolean failed;

    public GuardedHandler(SuspendFunction2 delegate, CompletionHandler errorSink) {
        this.delegate = delegate;
        this.errorSink = errorSink;
        this.failed = new AtomicBoolean(false);
    }

    @Override
    public final void onEvents(FeatureFlags player, ResponseCallback events) {
        // After the first failure, every later event is dropped.
        if (failed.get()) return;
        try {
            delegate.invoke(player, events);
        } catch (Throwable error) {
            // The flag is set before the sink runs, so events triggered from inside the sink are
            // ignored.
            failed.set(true);
            errorSink.onComplete(new Failure(error));
        }
    }
}

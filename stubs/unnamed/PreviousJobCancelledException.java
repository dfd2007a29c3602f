// Stand-in for kotlinx.coroutines.flow.internal.ChildCancelledException (final and internal in the
// library) under the renamed name PreviousJobCancelledException: the cancellation that
// transformLatest gives the job of the previous value. Like the library's, it has no stack trace.
package unnamed;

import java.util.concurrent.CancellationException;

public final class PreviousJobCancelledException extends CancellationException {
    public PreviousJobCancelledException() {
        super("Child of the scoped flow was cancelled");
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

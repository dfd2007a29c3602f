/*
 * Cancellation thrown to stop a flow once no more elements are needed; it records the sink that
 * threw it and carries an empty stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient FlowSink owner;

    public AbortFlowException(FlowSink owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

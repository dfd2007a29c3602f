// Stand-in for kotlinx.coroutines.AbstractCoroutine under the renamed name BaseSink: it is that
// class. context is the coroutine's full context; handleError is handleJobException.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class BaseSink extends AbstractCoroutine<Object> implements ConnectionSource, LaunchScope, LaunchedJob, CancellableJob {
    public final CoroutineContext context;

    public BaseSink(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.context = getContext();
    }

    /** handleJobException: whether this coroutine dealt with a failure that no parent takes. */
    public boolean handleError(Throwable error) {
        return false;
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        return handleError(exception);
    }
}

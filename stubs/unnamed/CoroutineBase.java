// Stand-in for kotlinx.coroutines.AbstractCoroutine as a scoped coroutine extends it, under the
// renamed name CoroutineBase: completeWith is afterCompletion and sendValue is afterResume.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineBase extends BaseSink {
    public CoroutineBase(CoroutineContext context, boolean active) {
        super(context, active);
    }

    /** Called with the final state once the coroutine completes. */
    public void completeWith(Object result) {
    }

    /** Called with the final state when the coroutine's own body returns. */
    public void sendValue(Object value) {
        completeWith(value);
    }

    @Override
    protected final void afterCompletion(Object state) {
        completeWith(state);
    }

    @Override
    protected final void afterResume(Object state) {
        sendValue(state);
    }
}

/*
 * Coroutine that forwards outcomes to a delegate continuation. completeWith resumes the
 * intercepted delegate in cancellable mode, while sendValue resumes it directly. Both first pass
 * the value through Exceptions.recoverResult. isActive is fixed at true, and getParentScope
 * returns the delegate only when it is itself a ProducerScope.
 */
package unnamed;

public class ProducerCoroutine extends CoroutineBase implements ProducerScope {
    public final Continuation delegate;

    public ProducerCoroutine(Continuation continuation, CoroutineContextHolder coroutineContextHolder) {
        super(coroutineContextHolder, true);
        this.delegate = continuation;
    }

    public void onCancellation() {
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ProducerScope getParentScope() {
        Continuation continuation = this.delegate;
        if (continuation instanceof ProducerScope) {
            return (ProducerScope)continuation;
        }
        return null;
    }

    @Override
    public void completeWith(Object result) {
        Encoder.resumeCancellableWith(CoroutineBuilders2.intercepted(this.delegate), Exceptions.recoverResult(result));
    }

    @Override
    public void sendValue(Object value) {
        this.delegate.resumeWith(Exceptions.recoverResult(value));
    }
}

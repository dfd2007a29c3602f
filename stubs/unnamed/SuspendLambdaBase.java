// Stand-in for kotlin's SuspendLambda under a renamed name, with the context it was created in; also
// in the form of a bound function reference (kotlin's FunctionReferenceImpl: TorrentSessionTask),
// whose receiver is target and whose invoke runs the body. It runs on SuspendLambdaCore as
// SuspendLambda does, without SuspendLambda's raw FunctionBase, so that a subclass can be a Function1.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class SuspendLambdaBase extends SuspendLambdaCore {
    public Object target;

    public SuspendLambdaBase(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public SuspendLambdaBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(null);
        target = receiver;
    }

    public final CoroutineContext getStoredContext() {
        return getContext();
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    public Object invoke(Object p1) {
        return invokeSuspend(p1);
    }
}

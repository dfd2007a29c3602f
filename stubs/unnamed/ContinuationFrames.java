// Stand-ins for kotlin.coroutines.jvm.internal.ContinuationImpl under its renamed names: af0
// (obfuscated; its invokeSuspend is named t), ContinuationFrame, BaseContinuation and SuspendFrame;
// for kotlin.coroutines.Continuation as ze0, and COROUTINE_SUSPENDED as kg0 and SuspendMarker.
package unnamed;

final class ContinuationFrames {
    private ContinuationFrames() {
    }
}

abstract class af0 extends ContinuationImpl {
    af0(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    public abstract Object t(Object result);

    @Override
    public Object invokeSuspend(Object result) {
        return t(result);
    }
}

abstract class ContinuationFrame extends ContinuationImpl {
    ContinuationFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}

abstract class BaseContinuation extends ContinuationImpl {
    BaseContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}

abstract class SuspendFrame extends ContinuationImpl {
    SuspendFrame(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}

interface ze0 extends Continuation {
}

final class kg0 {
    static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private kg0() {
    }
}

final class SuspendMarker {
    static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private SuspendMarker() {
    }
}

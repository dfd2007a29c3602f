// Stand-ins for kotlin.coroutines.jvm.internal.ContinuationImpl under two renamed names: af0
// (obfuscated; its invokeSuspend is named t) and ContinuationFrame.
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

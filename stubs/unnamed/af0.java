// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the renamed name af0, whose
// invokeSuspend is renamed t: the base of the Java continuation frames that are written with it.
package unnamed;

public abstract class af0 extends ContinuationImpl {
    public af0(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object t(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return t(result);
    }
}

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the renamed name
// BaseSuspendLambda, as the merged Java lambdas written with SuspendContinuation extend it: the
// renamed SuspendLambda with create typed on SuspendContinuation.
package unnamed;

public abstract class BaseSuspendLambda extends SuspendLambda {
    public BaseSuspendLambda(int arity, SuspendContinuation completion) {
        super(arity, completion);
    }

    public abstract SuspendContinuation create(SuspendContinuation completion, Object value);
}

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the renamed name
// BaseSuspendLambda, as the merged Java lambdas written with LambdaCompletion extend it: the
// renamed SuspendLambda with create typed on LambdaCompletion.
package unnamed;

public abstract class BaseSuspendLambda extends SuspendLambda {
    public BaseSuspendLambda(int arity, LambdaCompletion completion) {
        super(arity, completion);
    }

    public abstract LambdaCompletion create(LambdaCompletion completion, Object value);
}

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda. Kotlin may not extend the real class
// (it is internal to the standard library), so this one runs the state machine itself through
// SuspendLambdaCore. The create overloads are declared here, in Java, so that Kotlin subclasses
// may override them with either nullability.
package unnamed;

@SuppressWarnings("rawtypes")
public abstract class SuspendLambda extends SuspendLambdaCore implements kotlin.jvm.internal.FunctionBase {
    public final int arity;

    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    public Continuation2 create(Continuation2 completion) {
        throw new UnsupportedOperationException("create(Continuation2) has not been overridden");
    }

    public Continuation2 create(Continuation2 completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation2, Object) has not been overridden");
    }
}

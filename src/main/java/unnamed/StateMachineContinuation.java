/*
 * Holds the locals and resume result of a suspended StreamResolver.resolve call. invokeSuspend
 * stores the result, sets the sign bit of collector and calls resolve again with null arguments
 * and this continuation.
 */
package unnamed;

/**
 * Продолжение suspend-вызова {@link StreamResolver#resolve}.
 */
public final class StateMachineContinuation extends ContinuationImpl {
    public ResolveInput upstream;
    public ResolveState state;
    public String name;
    public Object value;
    public Object result;
    public int collector;
    public final StreamResolver resolver;

    public StateMachineContinuation(StreamResolver block, Continuation completion) {
        super(completion);
        this.resolver = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.collector |= Integer.MIN_VALUE;
        return this.resolver.resolve(null, null, this);
    }
}

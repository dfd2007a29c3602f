package unnamed;

/**
 * The connection coroutine that AppCoroutine label 2 launches with the previous job and its
 * holder. Its bodies are not in the first commit's tree, so running it throws.
 */
public final class ConnectionJob implements SuspendFunction2 {
    public final JobHandle previous;
    public final JobHolder holder;
    public final byte kind;

    /** Kind 13: the feed player's job (its owner the controller). */
    public ConnectionJob(Object owner, LambdaCompletion continuation, byte kind) {
        this(null, null, continuation, kind);
    }

    public ConnectionJob(JobHandle previous, JobHolder holder, LambdaCompletion continuation, byte kind) {
        this.previous = previous;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("ConnectionJob kind " + kind + " is not in the tree");
    }
}

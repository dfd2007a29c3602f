package unnamed;

/**
 * The connection coroutine that AppCoroutine label 2 launches with the previous job and its
 * holder. Kind 1's body is not in the first commit's tree, so running it throws.
 */
public final class ConnectionJob implements SuspendFunction2 {
    public final JobHandle previous;
    public final JobHolder holder;
    public final byte kind;
    public Object owner;

    /** Kind 13: the feed player's job (its owner the controller): an item played to its end hands on to the next. */
    public ConnectionJob(Object owner, LambdaCompletion continuation, byte kind) {
        this(null, null, continuation, kind);
        this.owner = owner;
    }

    public ConnectionJob(JobHandle previous, JobHolder holder, LambdaCompletion continuation, byte kind) {
        this.previous = previous;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 13) {
            return FeedPlayerModelKt.advanceOnEnd((PlaybackProgressController) owner, (kotlin.coroutines.Continuation) continuation);
        }
        throw new UnsupportedOperationException("ConnectionJob kind " + kind + " is not in the tree");
    }
}

/*
 * Resumes ApiClient.fetchTitleVote after a suspension.
 */
package unnamed;

// trivial continuation that delegates back to the owner.
public final class ResultContinuation extends ContinuationImpl {
    public final ApiClient dispatcher;
    public int resultState;
    public String tag;
    public Object result;
    public ApiClient owner;
    public Object pendingValue;
    public HttpResponse scope;
    public String key;
    public long counter;

    public ResultContinuation(ApiClient dispatcher, ContinuationImpl completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Saves the result and sets the sign bit (0x80000000) of resultState. It then re-enters
        // fetchTitleVote on dispatcher with 0 and this object, not on the owner field.
        this.result = result;
        this.resultState |= 0x80000000;
        return this.dispatcher.fetchTitleVote(0L, this);
    }
}

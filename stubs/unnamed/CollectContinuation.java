// Stand-in for the continuation frame the Kotlin compiler generates for StateFlowImpl.collect, under
// the renamed name CollectContinuation: the label and the locals kept across a suspension.
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public StateFlowSlot slot;
    public kotlinx.coroutines.Job job;
    public Object oldState;
    public Object newState;
    private final StateFlowImpl owner;
    private ObfuscatedCoroutineAction action;

    public CollectContinuation(StateFlowImpl owner, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    /** ObfuscatedCoroutineAction kind 3's frame (its drop). */
    public CollectContinuation(ObfuscatedCoroutineAction action, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.owner = null;
        this.action = action;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return action != null ? action.emit(null, this) : owner.collect(collector, this);
    }
}

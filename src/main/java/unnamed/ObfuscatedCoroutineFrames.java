/*
 * Each frame passes its completion up to ContinuationImpl and keeps its owner action, and on
 * resume routes back into one owner method: delayedEmit, checkIdleTimeout, or emit. The four emit
 * subclasses add nothing to EmitFrame, so they share its fields and re-entry and differ only in
 * type, which gives each kind its own frame class. The extra fields (pendingRefresh, pendingIndex,
 * pendingValue, collector) are the only per-kind state a frame carries between calls.
 */
package unnamed;

/*
 * The continuation frames of ObfuscatedCoroutineAction's suspending kinds: the label and what a kind
 * keeps across a suspension. A resume stores the result, sets the resume flag and re-enters the
 * kind, which reads the value it needs from the frame.
 */
final class DelayedStartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    private final ObfuscatedCoroutineAction owner;

    DelayedStartContinuation(ObfuscatedCoroutineAction owner, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the label's low bits intact, so a label of 2 becomes
        // Integer.MIN_VALUE + 2 and still reads as 2 once that flag is masked off.
        this.label |= Integer.MIN_VALUE;
        // Passing this frame back hands the owner its saved label and result, so the placeholder
        // first argument carries nothing.
        return owner.delayedEmit(0, this);
    }
}

final class TimeoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean pendingRefresh;
    private final ObfuscatedCoroutineAction owner;

    TimeoutContinuation(ObfuscatedCoroutineAction owner, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.checkIdleTimeout(0L, this);
    }
}

/** Kinds 4, 6, 8 and 12: the emit frames, one class a kind. */
abstract class EmitFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public int pendingIndex;
    public Object pendingValue;
    public Object collector;
    private final ObfuscatedCoroutineAction owner;

    EmitFrame(ObfuscatedCoroutineAction owner, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null collector works because the collector the kind needs lives in this frame's
        // collector field.
        return owner.emit(null, this);
    }
}

final class EmitContinuation extends EmitFrame {
    EmitContinuation(ObfuscatedCoroutineAction owner, kotlin.coroutines.Continuation<Object> completion) {
        super(owner, completion);
    }
}

final class SeasonsContinuation extends EmitFrame {
    SeasonsContinuation(ObfuscatedCoroutineAction owner, kotlin.coroutines.Continuation<Object> completion) {
        super(owner, completion);
    }
}

final class RateContinuation extends EmitFrame {
    RateContinuation(ObfuscatedCoroutineAction owner, kotlin.coroutines.Continuation<Object> completion) {
        super(owner, completion);
    }
}

final class SettingsContinuation extends EmitFrame {
    SettingsContinuation(ObfuscatedCoroutineAction owner, kotlin.coroutines.Continuation<Object> completion) {
        super(owner, completion);
    }
}

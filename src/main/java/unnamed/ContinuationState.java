/*
 * Suspension frame for UploadOwner: invokeSuspend stores the resumed value, sets label's sign bit
 * and re-enters owner.resume with this frame, returning whatever resume returns.
 */
package unnamed;

public final class ContinuationState extends BaseContinuation {
    public Object result;

    public int label;
    public final UploadOwner owner;
    public UploadState uploadState;

    public ContinuationState(UploadOwner uploadOwner, BaseContinuation continuation) {
        super(continuation);
        this.owner = uploadOwner;
    }

    @Override // BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}

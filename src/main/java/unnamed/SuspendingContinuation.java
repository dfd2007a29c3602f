/*
 * Continuation frame for ReportTarget.handle. On resume it stores the result, sets the sign bit of
 * label, and calls handle again with null and this frame.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendFrame {
    public CapturedItem captured;
    public Object result;
    public int label;
    public final ReportTarget this$0;

    public SuspendingContinuation(ReportTarget reportTarget, SuspendFrame completion) {
        super(completion);
        this.this$0 = reportTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}

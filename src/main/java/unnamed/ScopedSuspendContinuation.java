package unnamed;

public final class ScopedSuspendContinuation extends af0 {
    public final DelayProvider delayProvider;
    public StateSnapshot snapshot;
    public long savedTimestamp;
    public boolean isFirstPass;
    public Object result;
    public int stateBits;

    public ScopedSuspendContinuation(DelayProvider delayProvider, af0 continuation) {
        super(continuation);
        this.delayProvider = delayProvider;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateBits, then re-enters personTitles with this continuation holding the
        // result.
        this.stateBits |= Integer.MIN_VALUE;
        return this.delayProvider.personTitles(0L, false, this);
    }
}

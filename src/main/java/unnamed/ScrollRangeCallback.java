/*
 * Holds every argument for ErrorLog.renderScrollRange and replays them when invoked with a
 * Composer, ignoring the second argument and returning s85.INSTANCE.
 */
package unnamed;

public final class ScrollRangeCallback
        implements BinaryCallback {
    public final ScrollState2 state;
    public final boolean enabled;
    public final ValueProvider onChange;
    public final ValueProvider onEnd;
    public final boolean reversed;
    public final ValueProvider position;
    public final ValueProvider maxPosition;
    public final int flags;

    public ScrollRangeCallback(
        ScrollState2 state,
        boolean enabled,
        ValueProvider onChange,
        ValueProvider onEnd,
        boolean reversed,
        ValueProvider position,
        ValueProvider maxPosition,
        int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onEnd = onEnd;
        this.reversed = reversed;
        this.position = position;
        this.maxPosition = maxPosition;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object scopeArg, Object changedArg) {
        Composer scope = (Composer)scopeArg;
        // Bit 0 is ORed into a local copy of flags before vm3.updateFlags, so the stored flags
        // stay unchanged and each invocation starts from the same value. For flags 6, the value
        // passed in is 7.
        int updatedFlags = vm3.updateFlags(this.flags | 1);
        ErrorLog.renderScrollRange(this.state, this.enabled, this.onChange, this.onEnd, this.reversed, this.position, this.maxPosition, scope, updatedFlags);
        return s85.INSTANCE;
    }
}

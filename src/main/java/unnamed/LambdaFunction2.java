/*
 * Captures the arguments of a scroll-container call so it can be re-invoked with a composer.
 * invoke ignores the int passed in, which must still be an Integer. It then calls
 * ScrollComposables.scrollContainer with the stored state, flag and two providers, passing the
 * stored flags with bit 1 set through FlagsUtil.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;

public final class LambdaFunction2 implements SuspendFunction2 {
    public final ScrollState2 state;
    public final boolean forceReplace;
    public final ValueProvider onUpdate;
    public final ValueProvider onReset;
    public final int flags;

    public LambdaFunction2(ScrollState2 scrollState2, boolean forceReplace, ValueProvider valueProvider, ValueProvider valueProvider2, int flags) {
        this.state = scrollState2;
        this.forceReplace = forceReplace;
        this.onUpdate = valueProvider;
        this.onReset = valueProvider2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer coroutineScope2 = (Composer) obj;
        ((Integer) obj2).intValue();
        ScrollComposables.scrollContainer(this.state, this.forceReplace, this.onUpdate, this.onReset, coroutineScope2, FlagsUtil.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Tracks refresh activity in a StateBox created with FALSE and runs refreshes inside the given
 * scope. isBusy is true while either the running or the pending flag is set, and reset clears only
 * pending.
 */
package unnamed;

import kotlin.Unit;

public final class RefreshController {
    public final StateBox state;
    public final Scope scope;
    public CompletionHandler job;

    public RefreshController(Scope scope) {
        this.scope = scope;
        this.state = new StateBox(Boolean.FALSE);
    }

    public final void reset() {
        this.state.pending.setValue(Boolean.FALSE);
    }

    public final boolean isBusy() {
        return ((Boolean)this.state.running.getValue()).booleanValue() || ((Boolean)this.state.pending.getValue()).booleanValue();
    }

    public final Object refresh(RefreshParams params, kotlin.coroutines.Continuation continuation) {
        Provider provider = new Provider(this, null, (byte) 4);
        RefreshBlock block = new RefreshBlock(this, provider, params, null);
        Scope scope = this.scope;
        // getClass forces a NullPointerException for a null scope before the block is built.
        scope.getClass();
        // The provider and the refresh block both capture this controller, and the scoped block
        // wraps them with params and scope.
        Object result = Coroutines.coroutineScope(new ScopedBlock(params, scope, block, null, (byte) 2), continuation);
        // Returns the suspension marker when the scoped block suspends, and otherwise Unit,
        // discarding any other result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one dispatch call and replays them when invoked with a Composer and an
 * Integer. It passes SharedFunctions.dispatch the stored values, with flags given the lowest bit
 * set and then run through FlagsUtil.updateFlags.
 */
package unnamed;

public final class DispatchAction implements SuspendFunction2 {
    public final ActionCallback callback;
    public final ActionHandle handle;
    public final DispatchTarget dispatcher;
    public final float priority;
    public final String name;
    public final short flags;
    public final RequestKind requestType;


    public DispatchAction(DispatchTarget dispatcher, String name, RequestKind requestType, ActionCallback callback, ActionHandle handle, float priority, int flags) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.requestType = requestType;
        this.callback = callback;
        this.handle = handle;
        this.priority = priority;
        // Stored as a short, so only the low 16 bits of flags are kept.
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer coroutineScope2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = FlagsUtil.updateFlags(this.flags | 1);
        SharedFunctions.dispatch(this.dispatcher, this.name, this.requestType, this.callback, this.handle, this.priority, coroutineScope2, updatedFlags);
        return s85.a;
    }
}

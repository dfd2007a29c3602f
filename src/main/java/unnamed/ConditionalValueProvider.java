/*
 * Produces a value from a DerivedStateSource chosen by type. Type 0 gives g() as a Boolean, type 1
 * gives a combined Boolean, and any other type gives b().
 */
package unnamed;

public final class ConditionalValueProvider implements ValueProvider {
    public final byte type;
    public final DerivedStateSource state;

    public ConditionalValueProvider(DerivedStateSource state, byte type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object get() {
        byte type = this.type;
        DerivedStateSource scopeState = this.state;
        switch (type) {
            case 0:
                return Boolean.valueOf(scopeState.g());
            case 1:
                // The result is FALSE only when d's value equals a.o(), g() is false and i's value
                // is false. If any one of these differs, the result is TRUE.
                if (ObjectsUtil.i(scopeState.d.getValue(), scopeState.a.o()) && !scopeState.g() && !((Boolean) scopeState.i.getValue()).booleanValue()) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                return scopeState.b();
        }
    }
}

/*
 * Int-carrying deferred action dispatched by kind. Kind 0 selects season value on a SeasonStore.
 * Kind 1 returns the item at index value from an ItemScope's state. Any other kind seeks a
 * PlaybackProgressController to value with true. The target's type must match kind, or the cast
 * throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class IntTask implements ValueProvider {
    public final byte kind;
    public final int value;
    public final Object target;

    public IntTask(int i, SeasonStore seasonStore) {
        this.kind = (byte) 0;
        this.value = i;
        this.target = seasonStore;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((SeasonStore)target).selectSeason(i);
                return unit;
            case 1:
                return ((ItemState)((ItemScope)target).state).items.itemAt(i);
            default:
                ((PlaybackProgressController)target).seek(i, true);
                return unit;
        }
    }

    public IntTask(Object target, int i, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = i;
    }
}

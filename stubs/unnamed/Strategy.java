// Stand-in for kotlinx.coroutines.channels.BufferOverflow under the renamed name Strategy: the same
// constants in the same order, converted to and from the library's.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public enum Strategy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    public BufferOverflow overflow() {
        return BufferOverflow.values()[ordinal()];
    }

    public static Strategy of(BufferOverflow overflow) {
        return values()[overflow.ordinal()];
    }
}

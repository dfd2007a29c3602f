// Stand-in for kotlinx.coroutines.CoroutineStart under the renamed name StartMode.
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public final class StartMode {
    public static final CoroutineStart ATOMIC = CoroutineStart.ATOMIC;

    private StartMode() {
    }
}

// Stand-in for kotlin.LazyThreadSafetyMode under the renamed name LazyMode.
package unnamed;

import kotlin.LazyThreadSafetyMode;

public enum LazyMode {
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION);

    public final LazyThreadSafetyMode mode;

    LazyMode(LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}

/*
 * Static factory that passes through whatever set LazyHelper.newSet returns, typed for int arrays.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySetFactory {

    public static Set<int[]> create() {
        return LazyHelper.newSet();
    }
}

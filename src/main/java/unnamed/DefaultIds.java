package unnamed;

import java.util.List;

/**
 * The catalogue's default id lists that AppCoroutine label 13 seeds a fresh store with. The first
 * commit's tree does not hold their values, so reading them throws until they are given.
 */
public final class DefaultIds {
    public static final List<Integer> PRIMARY = missing();
    public static final List<Integer> SECONDARY = missing();

    private DefaultIds() {
    }

    private static List<Integer> missing() {
        throw new UnsupportedOperationException("the default id lists are not in the tree");
    }
}

package unnamed;

import java.util.List;

/**
 * The catalogue's default id lists that AppCoroutine label 13 seeds a fresh store with: PRIMARY_IDS
 * (the ids shown first; none by default) and SECONDARY_IDS (the ids kept apart: 67 and 74, the two
 * that labels 13's one-time steps also add to a store seeded before them).
 */
public final class DefaultIds {
    public static final List<Integer> PRIMARY = List.of();
    public static final List<Integer> SECONDARY = List.of(67, 74);

    private DefaultIds() {
    }
}

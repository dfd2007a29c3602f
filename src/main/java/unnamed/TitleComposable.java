/*
 * Draws one of two title pieces from a key and an optional selected index, with the mode byte
 * choosing which. Both branches run only when scope.Q accepts the flags; otherwise they call
 * scope.T. Mode 0 shows a quality label, and any other mode shows a "Сейчас" title for the
 * selected entry only.
 */
package unnamed;

public final class TitleComposable implements uh1 {
    public final byte mode;
    public final int key;
    public final Integer index;

    public TitleComposable(int i, Integer num, byte b) {
        this.mode = b;
        this.key = i;
        this.index = num;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        byte b = this.mode;
        Object unit = s85.a;
        Integer num = this.index;
        int i = this.key;
        switch (b) {
            case 0:
                qi1 scope = (qi1) obj;
                int flags = (Integer) obj2;
                if (scope.Q(flags & 1, (flags & 3) != 2)) {
                    // When n65.Y has no label, the fallback is the key followed by "p"; a key of
                    // 720 gives "720p".
                    String label = n65.Y(i);
                    if (label == null) {
                        label = i + "p";
                    }
                    // The yf1.q argument is passed only when the key equals the selected index;
                    // every other label gets null there.
                    lu4.b(label, null, 0L, null, 0L, num != null && i == num.intValue() ? yf1.q : null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scope, 0, 0, 262078);
                } else {
                    scope.T();
                }
                return unit;
            default:
                qi1 groupScope = (qi1) obj;
                int groupFlags = (Integer) obj2;
                if (groupScope.Q(groupFlags & 1, (groupFlags & 3) != 2)) {
                    // Each branch opens a group with its own key, and q(false) is called after
                    // either branch.
                    if (num == null || i != num.intValue()) {
                        groupScope.Z(-413168295);
                    } else {
                        groupScope.Z(-1537351701);
                        TitleKt.Title(ObjectsUtil.defaultModifier(), "Сейчас", null, ((l60) groupScope.j(n60.a)).a, groupScope, 48, 4);
                    }
                    groupScope.q(false);
                } else {
                    groupScope.T();
                }
                return unit;
        }
    }
}

/*
 * Two-argument composable callback that re-invokes DebugStrings.screenContent with the page, list,
 * actions, content and controller it captured, using the composer passed in and ignoring the
 * second argument beyond unboxing it.
 */
package unnamed;

public final class ScreenContentLambda extends k62 implements uh1 {

    public final ScopeState pageState;

    public final at2 listState;

    public final ScreenRequest actions;

    public final gh1 content;

    public final z80 controller;

    public final int changedBits;

    public ScreenContentLambda(ScopeState pageState, at2 listState, ScreenRequest actions, gh1 content, z80 controller, int changedBits) {
        super(2);
        this.pageState = pageState;
        this.listState = listState;
        this.actions = actions;
        this.content = content;
        this.controller = controller;
        this.changedBits = changedBits;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        qi1 composer = (qi1) p1;
        ((Number) p2).intValue();
        // Re-run the screen with the forced-recompose bit set.
        int $changed = vm3.u(this.changedBits | 1);
        // The incoming flags in p2 are discarded; only the captured changedBits, with bit 0 added,
        // reach this call.
        DebugStrings.screenContent(this.pageState, this.listState, this.actions, this.content, this.controller, composer, $changed);
        return s85.a;
    }
}

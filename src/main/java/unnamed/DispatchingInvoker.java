/*
 * Holds up to five arguments and a flags value, then, when h is called, casts them back and
 * forwards them with the given Composer to one of five static functions selected by caseIndex.
 * Four branches pass flags with bit 0 set through FlagsUtil.u. Case 3 passes the stored flags as
 * an ordinary argument and FlagsUtil.u(28673) in that slot instead. Every branch returns s85.a.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchingInvoker implements uh1 {

    /**
     * Values 0 to 3 select their own branch of h, and any other value takes the default branch.
     */
    public final byte caseIndex;
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Every branch except case 3 ORs this value with 1 before passing it on.
     */
    public final int flags;

    /**
     * Fixes caseIndex to 3 and stores the string in firstArg and the config in secondArg, which is
     * where case 3 reads them from.
     */
    public DispatchingInvoker(PlaybackConfig playbackConfig, String text, int flags, PlayerUiState playerUiState, ActionHandler firstHandler, ActionHandler secondHandler, int mask) {
        this.caseIndex = 3;
        this.secondArg = playbackConfig;
        this.firstArg = text;
        this.flags = flags;
        this.thirdArg = playerUiState;
        this.fourthArg = firstHandler;
        this.fifthArg = secondHandler;
    }

    /**
     * The argument types must match the casts of the branch that caseIndex selects, or h throws
     * ClassCastException.
     */
    public DispatchingInvoker(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
        this.flags = flags;
    }

    @Override
    public final Object h(Object scope, Object param) {
        // scope must be a Composer and param a non-null Integer. Otherwise the cast or
        // getClass throws.
        switch (this.caseIndex) {
            case 0: {
                String text = (String) this.firstArg;
                OptionItem optionItem = (OptionItem) this.secondArg;
                ArrayList list = (ArrayList) this.thirdArg;
                ActionHandler actionHandler = (ActionHandler) this.fourthArg;
                ActionHandler actionHandler2 = (ActionHandler) this.fifthArg;
                Composer coroutineScope = (Composer) scope;
                ((Integer) param).getClass();
                // OR-ing with 1 forces bit 0 on, so flags 4 becomes 5 before FlagsUtil.u
                // transforms it.
                ListFactory.l(text, optionItem, list, actionHandler, actionHandler2, coroutineScope, FlagsUtil.u(this.flags | 1));
                break;
            }
            case 1: {
                HeaderState headerState = (HeaderState) this.firstArg;
                HeaderStyle headerStyle = (HeaderStyle) this.secondArg;
                HeaderColors headerColors = (HeaderColors) this.thirdArg;
                HeaderActions headerActions = (HeaderActions) this.fourthArg;
                ComposableBlock content = (ComposableBlock) this.fifthArg;
                Composer coroutineScope = (Composer) scope;
                ((Integer) param).getClass();
                HeaderViews.e(headerState, headerStyle, headerColors, headerActions, content, coroutineScope, FlagsUtil.u(this.flags | 1));
                break;
            }
            case 2: {
                PanelState panelState = (PanelState) this.firstArg;
                PanelLayout panelLayout = (PanelLayout) this.secondArg;
                PanelStyle panelStyle = (PanelStyle) this.thirdArg;
                PanelActions panelActions = (PanelActions) this.fourthArg;
                ComposableBlock content = (ComposableBlock) this.fifthArg;
                Composer coroutineScope = (Composer) scope;
                ((Integer) param).getClass();
                PanelViews.a(panelState, panelLayout, panelStyle, panelActions, content, coroutineScope, FlagsUtil.u(this.flags | 1));
                break;
            }
            case 3: {
                PlaybackConfig playbackConfig = (PlaybackConfig) this.secondArg;
                String str = (String) this.firstArg;
                PlayerUiState playerUiState = (PlayerUiState) this.thirdArg;
                ActionHandler actionHandler = (ActionHandler) this.fourthArg;
                ActionHandler actionHandler2 = (ActionHandler) this.fifthArg;
                Composer coroutineScope = (Composer) scope;
                ((Integer) param).getClass();
                // The constant replaces the flags in this slot, and this.flags travels as a
                // separate argument.
                int composableFlags = FlagsUtil.u(28673);
                StateFlowDefaults.h(playbackConfig, str, this.flags, playerUiState, actionHandler, actionHandler2, coroutineScope, composableFlags);
                break;
            }
            default: {
                ScopeState scopeState = (ScopeState) this.firstArg;
                SceneConfig sceneConfig = (SceneConfig) this.secondArg;
                // The default branch reads the callback from fifthArg and passes thirdArg and
                // fourthArg through uncast.
                SceneCallback sceneCallback = (SceneCallback) this.fifthArg;
                Composer coroutineScope = (Composer) scope;
                ((Integer) param).getClass();
                int composableFlags = FlagsUtil.u(this.flags | 1);
                SceneViews.d(scopeState, sceneConfig, this.thirdArg, this.fourthArg, sceneCallback, coroutineScope, composableFlags);
                break;
            }
        }
        return s85.a;
    }
}

// Stand-in for androidx.compose.runtime.RecomposeScopeImpl under the renamed ScopeState, whose
// callers name the restart block updateBlock.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ScopeState extends RestartScope {
    public Function2 updateBlock;

    ScopeState(Composer composer, Composer.Group group) {
        super(composer, group);
    }

    @Override
    public Function2 restartBlock() {
        return updateBlock != null ? updateBlock : block;
    }
}

// Stand-in for androidx.compose.runtime.RecomposeScopeImpl (renamed RestartScope): the scope of a
// restart group. The function sets block to call itself again; a state it read marks it invalid.
package unnamed;

import kotlin.jvm.functions.Function2;

public class RestartScope implements SlotDescriptor {
    public final Composer composer;
    final Composer.Group group;
    /** Called with (composer, 1) to compose the function again. */
    public Function2 block;
    public volatile boolean invalid;
    /** Set once the group has left the composition. */
    public volatile boolean released;

    RestartScope(Composer composer, Composer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    public Function2 restartBlock() {
        return block;
    }

    /** Has the function composed again on the next pass. */
    public void invalidate() {
        composer.invalidate(this);
    }
}

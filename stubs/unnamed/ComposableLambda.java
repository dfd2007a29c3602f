// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (renamed ComposableLambda):
// a composable lambda in its own restart group, with the composer and changed bits as its last two
// arguments. A new block (new captures) composes again the scopes that called it.
package unnamed;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public class ComposableLambda implements Function2, Function3, Function4, z80 {
    public final int key;
    public final boolean tracked;
    public Object block;
    final LinkedHashSet<RestartScope> callers = new LinkedHashSet<>();

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public void update(Object block) {
        if (this.block != block) {
            this.block = block;
            if (tracked) {
                for (RestartScope scope : callers) {
                    if (!scope.released) {
                        scope.invalidate();
                    }
                }
            }
        }
    }

    /** Opens the restart group; returns the changed bits with this lambda's slot (n) filled in. */
    int begin(Composer composer, int changed, int slot) {
        composer.startRestartGroup(key);
        callers.add(composer.currentScope());
        int shift = slot * 3 + 1;
        return changed | ((composer.changed(this) ? 2 : 1) << shift);
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        Object result = ((Function2) block).invoke(composer, begin(composer, flags, 0));
        RestartScope scope = composer.endRestartGroup();
        scope.block = (c2, unused) -> invoke(c2, flags | 1);
        return result;
    }

    @Override
    public Object invoke(Object p1, Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        Object result = ((Function3) block).invoke(p1, composer, begin(composer, flags, 1));
        RestartScope scope = composer.endRestartGroup();
        scope.block = (c2, unused) -> invoke(p1, c2, flags | 1);
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object c, Object changed) {
        Composer composer = (Composer) c;
        int flags = (Integer) changed;
        Object result = ((Function4) block).invoke(p1, p2, composer, begin(composer, flags, 2));
        RestartScope scope = composer.endRestartGroup();
        scope.block = (c2, unused) -> invoke(p1, p2, c2, flags | 1);
        return result;
    }
}

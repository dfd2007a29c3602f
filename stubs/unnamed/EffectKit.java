// Stand-in for androidx.compose.runtime.EffectsKt.LaunchedEffect under the renamed EffectKit.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EffectKit {
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        Effects.launchedEffect(block, composer, key);
    }
}

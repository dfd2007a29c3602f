// Stand-in for androidx.compose.runtime.EffectsKt (renamed Effects): LaunchedEffect,
// DisposableEffect and SideEffect.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Effects {
    /** Launches block after the pass; a new key cancels the running one and launches again. */
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == SentinelValue.INSTANCE) {
            composer.updateRememberedValue(new LaunchedEffectImpl(block));
        }
    }

    /** Runs effect after the pass; a new key (or leaving) disposes what it returned. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object impl = composer.rememberedValue();
        if (changed || impl == SentinelValue.INSTANCE) {
            composer.updateRememberedValue(new DisposableEffectImpl(effect));
        }
    }

    /** Runs effect after every pass that reaches this call. */
    public static void sideEffect(Function0 effect, Composer composer) {
        composer.recordSideEffect(effect);
    }

    /** Modifier.background: nothing is drawn, so the chain stays as it is. */
    public static UiModifier background(UiModifier modifier, long color, ShapeSpec shape) {
        return modifier;
    }
}

// Stand-in for androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable under the
// renamed name ComposableUtils.create: the composer's rememberSaveable.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposableUtils {
    public static Object create(Object[] inputs, mz3 saver, Function0 init, qi composer, int changed) {
        return SaveableKit.rememberSaveable(inputs, saver, init, (Composer) composer);
    }
}

// Stand-in for androidx.compose.runtime.saveable.RememberSaveableKt (renamed SaveableKit), with
// LocalSaveableStateRegistry.
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class SaveableKit {
    public static final LocalProvider localRegistry = new LocalProvider(() -> null, (byte) 1);

    /**
     * The value restored (through saver) under this call's position key, else init's; kept while
     * inputs stay equal and saved with the host's state.
     */
    public static Object rememberSaveable(Object[] inputs, mz3 saver, Function0 init, Composer composer) {
        String key = Long.toString(composer.compoundKeyHash, 36);
        ResourceRegistry registry = (ResourceRegistry) composer.consume(localRegistry);
        Object remembered = composer.rememberedValue();
        if (remembered == SentinelValue.INSTANCE) {
            Object restored = registry != null ? registry.get(key) : null;
            Object value = restored != null ? saver.d(restored) : null;
            remembered = new SaveableHolder(saver, registry, key, value != null ? value : init.invoke(), inputs);
            composer.updateRememberedValue(remembered);
        }
        SaveableHolder holder = (SaveableHolder) remembered;
        Object value = Arrays.equals(holder.inputs, inputs) ? holder.value : init.invoke();
        composer.recordSideEffect(() -> {
            holder.update(saver, registry, key, value, inputs);
            return kotlin.Unit.INSTANCE;
        });
        return value;
    }

    /** Icons.Rounded.VideoLibrary's cache (a main-screen tab icon). */
    public static ImageVector roundedVideoLibraryIcon;
}

// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (renamed LocalProvider), made
// by compositionLocalOf (kind 0) or staticCompositionLocalOf (kind 1); both read alike here.
package unnamed;

import kotlin.jvm.functions.Function0;

public class LocalProvider extends LocalKey {
    public final byte kind;

    public LocalProvider(Function0 defaultFactory, byte kind) {
        super(defaultFactory);
        this.kind = kind;
    }
}

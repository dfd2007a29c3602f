// Stand-in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (renamed
// AndroidLocals): LocalContext, LocalConfiguration and LocalView, which the host provides.
package unnamed;

/**
 * Three composition locals whose defaults throw, as Compose's do, when no host provides them.
 */
public final class AndroidLocals {
    public static final LocalProvider localContext = new LocalProvider(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    }, (byte) 1);
    public static final LocalProvider LocalContext = localContext;
    public static final LocalProvider localConfiguration = new LocalProvider(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    }, (byte) 0);
    public static final LocalProvider LocalView = new LocalProvider(() -> {
        throw new IllegalStateException("CompositionLocal LocalView not present");
    }, (byte) 1);
}

// Stand-in for androidx.compose.runtime.DisposableEffectScope (renamed DisposableScope): the
// receiver of a disposable effect.
package unnamed;

public final class DisposableScope {
    public static final DisposableScope INSTANCE = new DisposableScope();
}

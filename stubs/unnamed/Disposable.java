// Stand-in for androidx.compose.runtime.DisposableEffectResult and lifecycle-runtime-compose's
// LifecycleStopOrDisposeEffectResult (renamed Disposable): what an effect leaves to undo.
package unnamed;

public interface Disposable {
    void dispose();
}

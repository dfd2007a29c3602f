// Stand-in for lifecycle observer lambdas under the obfuscated name gj2 (a merged lambda class).
// Kind 3 is SavedStateRegistryImpl's: saving is allowed from ON_START until ON_STOP.
package unnamed;

public final class gj2 implements LifecycleObserver2 {
    public final Object target;
    public final byte kind;

    public gj2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        SavedStateRestorer restorer = (SavedStateRestorer) target;
        if (event == LifecycleEvent.ON_START) {
            restorer.allowRestore = true;
        } else if (event == LifecycleEvent.ON_STOP) {
            restorer.allowRestore = false;
        }
    }
}

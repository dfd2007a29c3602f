// Stand-in for lifecycle-runtime-compose's LifecycleEffectKt (renamed LifecycleEffects):
// LifecycleResumeEffect, over the first commit's LifecycleObserverAdapter (kind 0).
package unnamed;

public final class LifecycleEffects {
    /**
     * Runs effects on each resume of the owner's lifecycle (at once when it is resumed already) and
     * what it returned on the pause after; leaving the composition removes the observer and runs a
     * pending pause.
     */
    public static void lifecycleResumeEffect(Object key, LifecycleOwner owner, ActionHandler effects, Composer composer) {
        Effects.disposableEffect(key, scope -> {
            LifecycleRegistry lifecycle = owner.getLifecycle();
            ValueHolder<Object> pending = new ValueHolder<>(null);
            LifecycleObserverAdapter observer = new LifecycleObserverAdapter(new ResumeOwner(lifecycle), pending, effects, (byte) 0);
            lifecycle.addObserver(observer);
            return (Disposable) () -> {
                lifecycle.removeObserver(observer);
                if (pending.value != null) {
                    ((ResumeHandle) pending.value).dispose();
                }
            };
        }, composer);
    }
}

// Stand-in for lifecycle-runtime-compose's LifecycleResumeEffect (LifecycleEffectKt): the block runs
// at each resume of the owner's lifecycle (LifecycleObserverAdapter kind 0), and what it returned
// runs at the next pause, or when the effect leaves the composition while resumed.
package unnamed;

public final class LifecycleEffects {
    private LifecycleEffects() {
    }

    public static void resumeEffect(Object key, LifecycleOwner owner, ActionHandler block, Composer composer) {
        Effects.disposableEffect(key, scope -> {
            LifecycleRegistry lifecycle = owner.getLifecycle();
            ValueHolder<Object> holder = new ValueHolder<>(null);
            LifecycleObserverAdapter observer = new LifecycleObserverAdapter(new ResumeOwner(lifecycle), holder, block, (byte) 0);
            lifecycle.addObserver(observer);
            return (Disposable) () -> {
                lifecycle.removeObserver(observer);
                if (holder.value != null) {
                    ((ResumeHandle) holder.value).dispose();
                }
            };
        }, composer);
    }
}

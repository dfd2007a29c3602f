// Stand-in for lifecycle-runtime-compose's LifecycleStartStopEffectScope (renamed StartOwner): the
// lifecycle owner a LifecycleStartEffect block runs in.
package unnamed;

public final class StartOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycle;

    public StartOwner(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }
}

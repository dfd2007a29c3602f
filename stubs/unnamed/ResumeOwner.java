// Stand-in for lifecycle-runtime-compose's LifecycleResumePauseEffectScope (renamed ResumeOwner):
// the lifecycle owner a LifecycleResumeEffect block runs in.
package unnamed;

public final class ResumeOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycle;

    public ResumeOwner(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycle;
    }
}

// Stand-in for lifecycle-runtime-compose's LifecyclePauseOrDisposeEffectResult (renamed
// ResumeHandle): what a LifecycleResumeEffect block leaves to run on pause.
package unnamed;

public interface ResumeHandle {
    void dispose();
}

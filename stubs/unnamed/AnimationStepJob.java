// Stand-in for a Compose draw job (renamed AnimationStepJob): half width, placement, node.
package unnamed;

public final class AnimationStepJob {
    public final float half;
    public final PlacementPlan plan;
    public final Spec node;

    public AnimationStepJob(float half, PlacementPlan plan, Spec node) {
        this.half = half;
        this.plan = plan;
        this.node = node;
    }
}

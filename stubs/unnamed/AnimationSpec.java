// Stand-in for the animation spec MotionConfig holds (renamed AnimationSpec), built from Defaults.DEFAULT.
package unnamed;

public final class AnimationSpec {
    public final Defaults defaults;

    public AnimationSpec(Defaults defaults) {
        this.defaults = defaults;
    }
}

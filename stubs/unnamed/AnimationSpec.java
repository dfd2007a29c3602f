// Stand-in for androidx.compose.animation.SizeTransform (renamed AnimationSpec), built from
// Defaults.DEFAULT.
package unnamed;

public final class AnimationSpec {
    public final Defaults defaults;

    public AnimationSpec(Defaults defaults) {
        this.defaults = defaults;
    }
}

/*
 * Immutable value holding an alignment, a size handler, an animation spec and a clip flag. Two
 * instances with equal parts count as equal.
 */
package unnamed;

public final class ChangeSizeModifier {
    public final boolean clip;
    public final Alignment alignment;
    public final ScreenRequest animationSpec;
    public final ActionHandler size;

    public ChangeSizeModifier(Alignment alignment, ActionHandler lambda, ScreenRequest animationSpec, boolean clip) {
        this.alignment = alignment;
        // The constructor's lambda argument is what the size field holds.
        this.size = lambda;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    /**
     * Checks identity first, then alignment, size, animationSpec and clip in that order, returning
     * false at the first mismatch.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeSizeModifier)) {
            return false;
        }
        ChangeSizeModifier animateChangeSizeModifier = (ChangeSizeModifier)other;
        if (!ObjectsUtil.areEqual(this.alignment, animateChangeSizeModifier.alignment)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.size, animateChangeSizeModifier.size)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.animationSpec, animateChangeSizeModifier.animationSpec)) {
            return false;
        }
        if (this.clip != animateChangeSizeModifier.clip) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-fold: ((alignment·31 + size)·31 + animationSpec)·31 + Boolean.hashCode(clip). It
     * calls hashCode on the first three directly, so each must be non-null before hashing.
     */
    public final int hashCode() {
        int iHashCode = this.alignment.hashCode();
        return Boolean.hashCode(this.clip) + ((this.animationSpec.hashCode() + ((this.size.hashCode() + (iHashCode * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")";
    }
}

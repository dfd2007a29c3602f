// Stand-in for androidx.core.view.WindowInsetsAnimationCompat.Impl (renamed InsetsAnimationImpl):
// the values it is built with; WindowInsetsAnimationImpl reads the platform animation instead.
package unnamed;

public class InsetsAnimationImpl {
    public final int typeMask;
    public final Object interpolator;
    public final long durationMillis;
    public float fraction;

    public InsetsAnimationImpl(int typeMask, Object interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public float getAlpha() {
        return 1.0f;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    /**
     * Ignores interpolator and returns the raw fraction, unlike androidx, which runs the fraction
     * through the interpolator when one is set.
     */
    public float getInterpolatedFraction() {
        return fraction;
    }

    public int getTypeMask() {
        return typeMask;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}

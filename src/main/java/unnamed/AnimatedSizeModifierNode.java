/*
 * Measures the wrapped content, hands its packed size and the incoming constraints to the
 * measurer, and pushes any new target size into the shared SizeAnimationState. When
 * measureScope.u() is true and a measure has already happened, the measurer step is skipped. K0
 * clears hasMeasured so that the next pass runs it again. The reported layout size is always the
 * placeable's own width and height, and placement goes through a ReportStep.
 */
package unnamed;

public final class AnimatedSizeModifierNode extends ModifierNodeBase implements c72 {
    public boolean hasMeasured;
    public SuspendFunction2 measurer;
    public e63 lookaheadDelegate;
    public SizeAnimationState state;

    @Override
    public final eo2 e(fo2 measureScope, zn2 measurable, long constraints) {
        od3 placeable = measurable.e(constraints);
        // The measurer runs on every pass where u() is false, but only on the first pass where it
        // is true, until K0 resets the flag.
        if (!measureScope.u() || !this.hasMeasured) {
            int width = placeable.a;
            // Width in the high 32 bits, height in the low 32 bits
            long packedSize = placeable.b & 0xffffffffL | (long) width << 32;
            // For example, a 3 by 5 placeable packs to 0x0000000300000005. The measurer returns a
            // snapshot whose a is the target size and whose b is the value used for the animation
            // update.
            DownloadSnapshot downloadSnapshot = (DownloadSnapshot) this.measurer.h(new PackedSize(packedSize), new yc0(constraints));
            SizeAnimationState sizeAnimationState = this.state;
            SizeValue sizeValue = (SizeValue) downloadSnapshot.a;
            Object obj = downloadSnapshot.b;
            // An equal target leaves the state untouched, so repeated passes with the same size do
            // not restart anything.
            if (!ObjectsUtil.i(sizeAnimationState.d(), sizeValue)) {
                sizeAnimationState.l.setValue(sizeValue);
                OperationLock operationLock = sizeAnimationState.e.b;
                // If g() succeeds, the animator is updated and g(obj) is called under the lock.
                // Otherwise only h(obj) records the value.
                boolean g = operationLock.g();
                if (g) {
                    try {
                        SizeAnimator sizeAnimator = sizeAnimationState.m;
                        float d = sizeAnimationState.d().d(obj);
                        // A NaN from d(obj) skips both the animator update and the h(null) reset.
                        if (!Float.isNaN(d)) {
                            SizeAnimator.a(sizeAnimator, d);
                            sizeAnimationState.h((Object) null);
                        }
                        sizeAnimationState.g(obj);
                    } finally {
                        // Released in finally so that a throwing update does not leave the lock
                        // held.
                        operationLock.b((Object) null);
                    }
                }
                if (!g) {
                    sizeAnimationState.h(obj);
                }
            }
        }
        // The flag only ever turns on here. Only K0 turns it off.
        this.hasMeasured = measureScope.u() || this.hasMeasured;
        int width = placeable.a;
        int height = placeable.b;
        ReportStep reportStep = new ReportStep(measureScope, this, placeable, (byte) 8);
        return measureScope.r0(width, height, f31.a, reportStep);
    }

    @Override
    public final void K0() {
        this.hasMeasured = false;
    }
}

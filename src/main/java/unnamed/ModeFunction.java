/*
 * Applies one of two transfer functions of an RgbColorModel, keeping values within its min..max
 * range.
 */
package unnamed;

public final class ModeFunction implements DoubleTransform {
    public final RgbColorModel params;
    public final byte mode;

    public ModeFunction(RgbColorModel params, byte mode) {
        this.mode = mode;
        this.params = params;
    }

    @Override
    public final double evaluate(double d) {
        byte mode = this.mode;
        RgbColorModel params = this.params;
        // Mode 0 clamps the forward transfer's output; any other mode clamps the input before the
        // inverse transfer.
        switch (mode) {
            case 0:
                return RangeUtils.clampDouble(params.forwardTransfer.evaluate(d), params.min, params.max);
            default:
                return params.inverseTransfer.evaluate(RangeUtils.clampDouble(d, params.min, params.max));
        }
    }
}

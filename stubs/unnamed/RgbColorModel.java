// Stand-in for androidx.compose.ui.graphics.colorspace.Rgb (renamed RgbColorModel): the transfer
// functions and the range that ModeFunction reads.
package unnamed;

public class RgbColorModel {
    public DoubleTransform forwardTransfer;
    public DoubleTransform inverseTransfer;
    public float min;
    public float max;
}

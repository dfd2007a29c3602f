// Stand-in for androidx.compose.ui.graphics.colorspace.DoubleFunction (renamed DoubleTransform).
package unnamed;

public interface DoubleTransform {
    double evaluate(double value);
}

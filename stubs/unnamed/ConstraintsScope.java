// Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsScope (renamed ConstraintsScope):
// the maximum width and height in Dp.
package unnamed;

public interface ConstraintsScope {
    float getMaxWidth();

    float getMaxHeight();
}

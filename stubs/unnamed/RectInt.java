// Stand-in for androidx.compose.ui.unit.IntRect under the renamed name RectInt: the IntBounds rect.
package unnamed;

public class RectInt extends IntBounds {
    public RectInt(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}

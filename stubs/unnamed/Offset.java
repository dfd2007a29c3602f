// Stand-in for androidx.compose.ui.geometry.Offset under the renamed name Offset: the y23 value.
package unnamed;

public class Offset extends y23 {
    public Offset(long packed) {
        super(packed);
    }
}

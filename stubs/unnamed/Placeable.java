// Stand-in for androidx.compose.ui.layout.Placeable under the renamed name Placeable: the od3 placeable.
package unnamed;

public abstract class Placeable extends od3 {
    public int width;
    public int height;
}

// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope (renamed). The plain renderer
// places nothing, so place is a no-op.
package unnamed;

public class PlacementScope {
    public static void place$default(PlacementScope scope, Placeable placeable, int x, int y) {
    }
}

// Stand-in for androidx.compose.ui.layout.LayoutCoordinates under the renamed name Coordinates: the ej3 coordinates.
package unnamed;

public interface Coordinates extends ej3 {
}

// Stand-in for androidx.compose.ui.layout.LayoutCoordinates under the renamed name Coordinates (a type only here).
package unnamed;

public interface Coordinates {
}

// Stand-in for androidx.compose.ui.layout.LayoutCoordinates under the obfuscated name ej3 (so4 is one).
package unnamed;

public interface ej3 {
}

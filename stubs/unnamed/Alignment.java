// Stand-in for androidx.compose.ui.Alignment under the renamed name Alignment (a type only here).
package unnamed;

public interface Alignment {
}

// Stand-in for androidx.compose.ui.unit.IntRect under the renamed name RectInt (a type only here).
package unnamed;

public class RectInt {
}

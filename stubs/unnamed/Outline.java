// Stand-in for androidx.compose.ui.graphics.Outline (renamed Outline; a type only here).
package unnamed;

public abstract class Outline {
}

// Stand-in for androidx.compose.ui.graphics.Canvas under the renamed name Canvas (a type only here).
package unnamed;

public interface Canvas {
}

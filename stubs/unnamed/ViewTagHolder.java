// Stand-in for androidx.compose.ui.graphics.painter.Painter under the renamed name ViewTagHolder (a type only here).
package unnamed;

public abstract class ViewTagHolder {
}

// Stand-in for androidx.compose.ui.graphics.painter.Painter under the renamed name ViewTagHolder (coil's painter l83 is one).
package unnamed;

public abstract class ViewTagHolder {
}

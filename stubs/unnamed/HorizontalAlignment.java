// Stand-in for androidx.compose.ui.Alignment.Horizontal (renamed HorizontalAlignment).
package unnamed;

public interface HorizontalAlignment {
    int align(int size, int space, t62 layoutDirection);
}

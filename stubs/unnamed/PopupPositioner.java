// Stand-in for androidx.compose.ui.window.PopupPositionProvider (renamed PopupPositioner).
package unnamed;

public interface PopupPositioner {
    long calculatePosition(IntBounds anchor, long windowSize, t62 direction, long popupSize);
}

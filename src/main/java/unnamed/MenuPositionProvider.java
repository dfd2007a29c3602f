package unnamed;

public final class MenuPositionProvider implements PopupPositioner {
    public final int xOffset;

    public MenuPositionProvider(int xOffset) {
        this.xOffset = xOffset;
    }

    @Override
    public final long calculatePosition(IntBounds anchor, long windowSize, t62 direction, long popupSize) {
        int left = anchor.left;
        int width = anchor.width();
        int popupWidth = (int) (popupSize >> 32);
        // centred on the anchor, clamped to the left edge or aligned to the anchor's right edge
        int x = (width - popupWidth) / 2 + left;
        if (x < 0) {
            x = anchor.left;
        } else if (x + popupWidth > (int) (windowSize >> 32)) {
            x = anchor.right - popupWidth;
        }
        // above the anchor, or below it when there is no room above
        int above = anchor.top - (int) (popupSize & 0xffffffffL);
        int offset = this.xOffset;
        int y = above - offset;
        // Packs x into the high half and y into the low half. The same offset is used as a gap
        // above or below the anchor.
        return (long) x << 32 | (y < 0 ? anchor.bottom + offset : y) & 0xffffffffL;
    }
}

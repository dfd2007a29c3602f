/*
 * Per-item state with an index, a shared list of items, and optional offsets and anchors that
 * start out null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemSelectionState implements f73 {

    public final int index;

    public final List items;

    public Float startOffset;

    public Float endOffset;

    public i04 startAnchor;

    public i04 endAnchor;

    public ItemSelectionState(int p0, ArrayList p1) {
        index = p0;
        this.items = p1;
        startOffset = null;
        endOffset = null;
        startAnchor = null;
        endAnchor = null;
    }

    @Override
    public final boolean B() {
        // True only when this exact object is in items, since equals is not overridden here.
        return items.contains(this);
    }
}

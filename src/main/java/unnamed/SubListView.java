/*
 * Window from offset spanning length elements over another BaseList, range-checked against the
 * source size when created. Reads go to the source with the offset added. subList builds a new
 * view on the same source instead of nesting views.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends BaseList implements RandomAccess {
    public final int length;
    public final int offset;
    public final BaseList source;

    public SubListView(BaseList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        OwnerUtils.checkRange(fromIndex, toIndex, source.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.length;
        // The index is checked against this view's length, not the source's. For example, a view
        // from 2 to 5 maps index 1 to source index 3 and rejects index 3.
        if (i >= 0 && i < i2) {
            return this.source.get(this.offset + i);
        }
        Assertions.indexOutOfBounds(StringBuilderUtils.pair(i, i2, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final List subList(int i, int i2) {
        // The range is checked against this view's length and shifted by offset, so a view of a
        // view reads the source directly.
        OwnerUtils.checkRange(i, i2, this.length);
        int i3 = this.offset;
        return new SubListView(this.source, i3 + i, i3 + i2);
    }
}

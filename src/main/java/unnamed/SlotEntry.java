/*
 * Record of a fixed descriptor plus an index and a value that callers may reassign.
 */
package unnamed;

public final class SlotEntry {
    public final SlotDescriptor descriptor;
    public int index;
    public Object value;

    public SlotEntry(SlotDescriptor descriptor, int index, Object value) {
        this.descriptor = descriptor;
        this.index = index;
        this.value = value;
    }
}

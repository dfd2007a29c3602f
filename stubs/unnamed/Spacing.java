// Stand-in for compose-foundation's merged classes under the renamed name Spacing (the screens'
// Arrangement.spacedBy; kind 2 in MeasureUtils is a pager's SnapPosition.Start; a value only here).
package unnamed;

public class Spacing {
    public final byte kind;

    public Spacing(byte kind) {
        this.kind = kind;
    }

    /** Arrangement.spacedBy(space, rtlMirror, alignment): kept, not measured. */
    public Spacing(float space, boolean rtlMirror, Checks alignment) {
        this((byte) 0);
    }
}

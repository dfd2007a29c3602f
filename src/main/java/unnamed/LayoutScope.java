/*
 * Declares reset, measure by size and flags, and owner binding, plus a shared DEFAULT.
 */
package unnamed;

public interface LayoutScope {

    public static final p51 DEFAULT = new p51((byte) 1);

    void reset();

    tz4 measure(int size, int flags);

    void bindTo(MeasureOwner owner);
}

// Stand-in for the value that ColorDefaults and MotionConfig hold (renamed ColorScheme; its parts are
// not in the tree): the source and kind it is built with.
package unnamed;

public class ColorScheme {
    public final ColorSource source;
    public final byte kind;

    public ColorScheme(ColorSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}

// Stand-in for androidx.compose.animation.ExitTransition (ExitTransitionImpl, renamed ColorScheme):
// the transition data and kind it is built with; ColorDefaults.DEFAULT_INSTANCE is ExitTransition.None.
package unnamed;

public class ColorScheme {
    public final ColorSource source;
    public final byte kind;
    /** The secondary text colour (the settings panel's hints). */
    public long secondaryTextColor;

    public ColorScheme(ColorSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }
}

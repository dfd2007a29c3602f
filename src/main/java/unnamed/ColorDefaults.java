package unnamed;

/**
 * Holds one shared default color scheme, created once at class load.
 */
public abstract class ColorDefaults
{
    public static final ColorScheme DEFAULT_INSTANCE;
    /** A graphics layer's default shadow colour: black, as a packed colour value. */
    public static final long defaultShadow = n65.g(0xFF000000L);
    
    static {
        DEFAULT_INSTANCE = new ColorScheme(new ColorSource((byte)23), (byte)1);
    }
}

package unnamed;

/**
 * Holds one shared default color scheme, created once at class load.
 */
public abstract class ColorDefaults
{
    public static final ColorScheme DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new ColorScheme(new ColorSource((byte)23), (byte)1);
    }
}

package unnamed;

public abstract class JsonConfig {
    // Json builder settings, set by the ActionDispatcher kinds that configure a Json (3 and 19).
    public boolean ignoreUnknownKeys;
    public boolean encodeDefaults;
    public boolean isLenient;

    /**
     * Shared instance created once when the class loads, configured by ActionDispatcher kind 3
     * (ignoreUnknownKeys, encodeDefaults).
     */
    public static final nb0 json;

    static {
        ActionDispatcher factory = new ActionDispatcher((byte) 3);
        json = new nb0(factory);
    }
}

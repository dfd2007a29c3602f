package unnamed;

public abstract class JsonConfig {

    /**
     * Shared instance created once when the class loads, from an ActionDispatcher2 factory.
     */
    public static final nb0 json;

    static {
        ActionDispatcher2 factory = new ActionDispatcher2((byte) 5);
        json = new nb0(factory);
    }
}

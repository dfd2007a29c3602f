package unnamed;

/** An entry with a stable key (ActionDispatcher kind 8 reads it) and an id. */
public final class KeyedEntry {
    public final Object key;
    public final Object id;

    public KeyedEntry(Object key, Object id) {
        this.key = key;
        this.id = id;
    }
}

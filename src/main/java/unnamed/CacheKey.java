package unnamed;

/** The library lists whose deletions are recorded, each under its own preference name. */
public final class CacheKey {
    public static final CacheKey FAVORITE = new CacheKey("deleted_favorites");
    public static final CacheKey HISTORY = new CacheKey("deleted_history");

    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }
}

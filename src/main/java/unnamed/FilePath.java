package unnamed;

/** A canonical absolute file path (ActionDispatcher kind 12 builds it). */
public final class FilePath {
    public final String path;

    public FilePath(String path) {
        this.path = path;
    }
}

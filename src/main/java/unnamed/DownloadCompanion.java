package unnamed;

/**
 * Download's companion: gives its serializer.
 */
public final class DownloadCompanion {
    public final DownloadSerializer serializer() {
        return DownloadSerializer.instance;
    }
}

package unnamed;

/**
 * TorrentSource's companion: gives its serializer.
 */
public final class TorrentSourceCompanion {
    public final TorrentSourceSerializer serializer() {
        return TorrentSourceSerializer.INSTANCE;
    }
}

package unnamed;

import java.util.List;

/**
 * A "torrents" message: the torrent sources found for a title.
 */
public final class Torrents {
    public static final LazyValue[] serializers = {LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerFactory((byte) 1))};
    public final List sources;

    /**
     * Deserialization constructor. seen has bit 0 for sources, which is required.
     */
    public Torrents(int seen, List sources) {
        if ((seen & 1) != 1) {
            ExceptionsUtil.throwMissingFields(seen, 1, TorrentsSerializer.INSTANCE.getDescriptor());
        }
        this.sources = sources;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Torrents && this.sources.equals(((Torrents) other).sources);
    }

    @Override
    public final int hashCode() {
        return this.sources.hashCode();
    }

    @Override
    public final String toString() {
        return "Torrents(sources=" + this.sources + ")";
    }
}

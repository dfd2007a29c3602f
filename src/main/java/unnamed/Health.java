package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Swarm health of a torrent release.
 * Serialized by constant name; any other name fails to decode.
 */
public enum Health {
    GOOD, WEAK, DEAD;

    public static final Companion Companion = new Companion();
    private static final KSerializer SERIALIZER = EnumsKt.createSimpleEnumSerializer("app.videolist.shared.torrent.Health", values());

    public static final class Companion {
        public final KSerializer serializer() {
            return SERIALIZER;
        }
    }
}

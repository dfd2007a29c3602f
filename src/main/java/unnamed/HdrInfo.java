package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Dynamic range of a torrent release.
 * Serialized by constant name; any other name fails to decode.
 */
public enum HdrInfo {
    SDR, HDR10, DOLBY_VISION;

    public static final Companion Companion = new Companion();
    private static final KSerializer SERIALIZER = EnumsKt.createSimpleEnumSerializer("app.videolist.shared.torrent.HdrInfo", values());

    public static final class Companion {
        public final KSerializer serializer() {
            return SERIALIZER;
        }
    }
}

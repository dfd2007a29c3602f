package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Video codec of a torrent release.
 * Serialized by constant name; any other name fails to decode.
 */
public enum Codec {
    H264, HEVC, AV1, UNKNOWN;

    public static final Companion Companion = new Companion();
    private static final KSerializer SERIALIZER = EnumsKt.createSimpleEnumSerializer("app.videolist.shared.torrent.Codec", values());

    public static final class Companion {
        public final KSerializer serializer() {
            return SERIALIZER;
        }
    }
}

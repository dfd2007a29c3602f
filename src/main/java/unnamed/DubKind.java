package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Kind of Russian voice-over: full dub, multi-, two- or one-voice, author's, or unknown.
 * Serialized by constant name; any other name fails to decode.
 */
public enum DubKind {
    DUB, MVO, DVO, AVO, VO, UNKNOWN;

    public static final Companion Companion = new Companion();
    private static final KSerializer SERIALIZER = EnumsKt.createSimpleEnumSerializer("app.videolist.shared.torrent.DubKind", values());

    public static final class Companion {
        public final KSerializer serializer() {
            return SERIALIZER;
        }
    }
}

/*
 * Makes one kotlinx.serialization serializer per call, chosen by the kind fixed at construction.
 * List and map serializers are built around the String, Int and JsonElement element serializers.
 * Kinds 0 and 2 are then wrapped by the ValueSerializer and w42 factories.
 */
package unnamed;

import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;

/**
 * Creates the records' child serializers, lazily, chosen by kind: 0 catalogue items, 1 torrent
 * sources, 2 live-resolver steps; 11 to 14 Download state, files, exportedUris and cleanupUris;
 * 20 to 27 TorrentSource trackers, hdr, codec, dubType, voices, seasons, health and
 * subtitleLanguages.
 */
public final class SerializerFactory implements ValueProvider {
    /**
     * Selects the branch in get(); kinds with no case of their own, listed or not, get the
     * default.
     */
    public final byte kind;

    public SerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Built before the switch on every call; kinds 2, 13 and the default use it.
        KSerializer string = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        switch (this.kind) {
            case 0:
                // Kind 0's elements are kept as raw JsonElement values, each one wrapped as a
                // whole list through ValueSerializer.of.
                return ValueSerializer.of(BuiltinSerializersKt.ListSerializer(JsonElement.Companion.serializer()));
            case 1:
                return ValueSerializer.of(BuiltinSerializersKt.ListSerializer(TorrentSourceSerializer.INSTANCE));
            case 2:
                return w42.of(BuiltinSerializersKt.ListSerializer(string));
            case 11:
                return DownloadStatus.Companion.serializer();
            case 12:
                return BuiltinSerializersKt.ListSerializer(CacheEntry.Companion.serializer());
            case 13:
                // A map with String keys and String values.
                return BuiltinSerializersKt.MapSerializer(string, string);
            case 21:
                return HdrInfo.Companion.serializer();
            case 22:
                return Codec.Companion.serializer();
            case 23:
                return DubKind.Companion.serializer();
            case 25:
                // The only list whose elements are Ints.
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
            case 26:
                return Health.Companion.serializer();
            // Any kind not matched above also lands here, for example 3 or 99, and gets a list of
            // strings.
            default:
                // 14, 20, 24 and 27: lists of strings.
                return BuiltinSerializersKt.ListSerializer(string);
        }
    }
}

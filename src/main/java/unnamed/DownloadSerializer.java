package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.LongCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Serializer for Download. Element n is the record's field n in declaration order (bit n of the
 * seen mask); id, kpId, title, magnet, infoHash, release, height, dir, drive and addedAt are
 * required, the others optional.
 */
public final class DownloadSerializer implements TrackGroupData {
    public static final DownloadSerializer instance = new DownloadSerializer();
    private static final int REQUIRED = 12231;
    private static final KSerializer STRING = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
    private static final KSerializer NULLABLE_STRING = BuiltinSerializersKt.getNullable(STRING);
    private static final KSerializer NULLABLE_INT = BuiltinSerializersKt.getNullable(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
    private static final KSerializer LONG = BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE);
    private static final TrackGroupInfo descriptor;

    static {
        TrackGroupInfo info = new TrackGroupInfo("app.videolist.downloads.Download", instance, 24);
        String[] names = {"id", "kpId", "title", "posterUrl", "season", "episode", "magnet", "infoHash", "release", "height", "dir", "drive", "maxFile", "addedAt", "state", "error", "files", "wanted", "done", "exportTreeUri", "exportedUris", "exportPending", "pendingExportUri", "cleanupUris"};
        for (int i = 0; i < names.length; i++) {
            info.add(names[i], (REQUIRED & (1 << i)) == 0);
        }
        descriptor = info;
    }

    private static KSerializer child(int index) {
        return (KSerializer) Download.childSerializers[index].getValue();
    }

    public final TrackGroupBase descriptor() {
        return descriptor;
    }

    @Override
    public final TrackGroupBase getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] children = new KSerializer[24];
        for (int i = 0; i < 24; i++) {
            children[i] = serializerAt(i);
        }
        return children;
    }

    /** Serializer of element index, for the elements read and written as values. */
    private static KSerializer serializerAt(int index) {
        switch (index) {
            case 1, 13, 17, 18:
                return LONG;
            case 4, 5:
                return NULLABLE_INT;
            case 9:
                return IntSerializer.INSTANCE;
            case 12:
                return BuiltinSerializersKt.getNullable(LONG);
            case 14, 16, 20, 23:
                return child(index);
            case 21:
                return BuiltinSerializersKt.serializer(kotlin.jvm.internal.BooleanCompanionObject.INSTANCE);
            case 3, 15, 19, 22:
                return NULLABLE_STRING;
            default:
                return STRING;
        }
    }

    @Override
    public final Download deserialize(SerialReader decoder) {
        TrackGroupBase desc = descriptor;
        CompositeReader reader = decoder.beginStructure(desc);
        Object[] values = new Object[24];
        // Bit n is set when element n is read; the constructor checks the required ones.
        int seen = 0;
        while (true) {
            int index = reader.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            if (index < 0 || index >= 24) {
                ErrorUtils.unknownIndex(index);
                return null;
            }
            KSerializer serializer = serializerAt(index);
            values[index] = serializer.getDescriptor().isNullable()
                    ? reader.decodeNullableSerializableElement(desc, index, serializer, values[index])
                    : reader.decodeSerializableElement(desc, index, serializer, values[index]);
            seen |= 1 << index;
        }
        reader.endStructure(desc);
        return new Download(seen, (String) values[0], longAt(values, 1), (String) values[2], (String) values[3], (Integer) values[4], (Integer) values[5], (String) values[6], (String) values[7], (String) values[8], values[9] == null ? 0 : (Integer) values[9], (String) values[10], (String) values[11], (Long) values[12], longAt(values, 13), (DownloadStatus) values[14], (String) values[15], (List) values[16], longAt(values, 17), longAt(values, 18), (String) values[19], (Map) values[20], Boolean.TRUE.equals(values[21]), (String) values[22], (List) values[23]);
    }

    private static long longAt(Object[] values, int index) {
        return values[index] == null ? 0L : (Long) values[index];
    }

    @Override
    public final void serialize(SerialWriter encoder, Object value) {
        Download download = (Download) value;
        Object[] values = {download.id, download.kpId, download.title, download.posterUrl, download.season, download.episode, download.magnet, download.infoHash, download.release, download.height, download.dir, download.drive, download.maxFile, download.addedAt, download.state, download.error, download.files, download.wanted, download.done, download.exportTreeUri, download.exportedUris, download.exportPending, download.pendingExportUri, download.cleanupUris};
        // Defaults of the optional elements; one equal to its default is left out unless the
        // format asks for defaults.
        Object[] defaults = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, DownloadStatus.QUEUED, null, e31.a, 0L, 0L, null, f31.a, false, null, e31.a};
        TrackGroupBase desc = descriptor;
        SerialWriter writer = encoder.beginStructure(desc);
        for (int i = 0; i < 24; i++) {
            boolean required = (REQUIRED & (1 << i)) != 0;
            if (required || writer.shouldEncodeElementDefault(desc, i) || !ObjectsUtil.areEqual(values[i], defaults[i])) {
                KSerializer serializer = serializerAt(i);
                if (serializer.getDescriptor().isNullable()) {
                    writer.encodeNullableSerializableElement(desc, i, serializer, values[i]);
                } else {
                    writer.encodeSerializableElement(desc, i, serializer, values[i]);
                }
            }
        }
        writer.endStructure(desc);
    }
}

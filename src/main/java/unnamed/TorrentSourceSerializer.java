/*
 * Converts TorrentSource to and from a kotlinx.serialization structure of 18 named elements. The
 * static block builds the descriptor once, and both directions share it with the per-element
 * serializers from childSerializers and child. deserialize takes elements in whatever order the
 * decoder yields them, gathers them into local slots and a bit mask, and hands all of it to
 * TorrentSource's deserialization constructor. serialize writes elements in index order and leaves
 * out optional ones that hold their defaults.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Serializer for TorrentSource. Element indices follow the constructor: 0 title, 1 trackers,
 * 2 infoHash, 3 magnet, 4 sizeBytes, 5 seeders, 6 peers, 7 height, 8 hdr, 9 codec, 10 dubType,
 * 11 voices, 12 seasons, 13 publishDate, 14 health, 15 audio, 16 originalAudioLanguage,
 * 17 subtitleLanguages. 8, 10, 12, 13 and 15 to 17 are optional.
 */
public final class TorrentSourceSerializer implements TrackGroupData {
    public static final TorrentSourceSerializer INSTANCE = new TorrentSourceSerializer();
    /**
     * One string serializer covers the required strings 0, 2 and 3 and, wrapped as nullable, the
     * optional strings 13, 15 and 16.
     */
    private static final KSerializer STRING = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
    private static final TrackGroupInfo descriptor;

    static {
        // The count of 18 must match the names array, the values array in deserialize and the
        // array childSerializers returns.
        TrackGroupInfo info = new TrackGroupInfo("app.videolist.shared.torrent.TorrentSource", INSTANCE, 18);
        String[] names = {"title", "trackers", "infoHash", "magnet", "sizeBytes", "seeders", "peers", "height", "hdr", "codec", "dubType", "voices", "seasons", "publishDate", "health", "audio", "originalAudioLanguage", "subtitleLanguages"};
        for (int i = 0; i < names.length; i++) {
            // Optional flags: indices 8, 10, 12, 13, 15, 16 and 17 give true, so 11 (voices) and
            // 14 (health) stay required.
            info.add(names[i], i == 8 || i == 10 || i == 12 || i == 13 || i >= 15);
        }
        descriptor = info;
    }

    /**
     * Serializers for elements that are neither plain strings nor primitives come from
     * TorrentSource's lazy table at the same index, so that table must line up with the
     * descriptor.
     */
    private static KSerializer child(int index) {
        return (KSerializer) TorrentSource.$childSerializers[index].getValue();
    }

    @Override
    public final TrackGroupBase getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Position n must hold element n's serializer: long serves sizeBytes, and the int
        // serializer serves seeders, peers and height.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(STRING);
        KSerializer longSerializer = BuiltinSerializersKt.serializer(kotlin.jvm.internal.LongCompanionObject.INSTANCE);
        return new KSerializer[]{STRING, child(1), STRING, STRING, longSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, child(8), child(9), child(10), child(11), child(12), nullableString, child(14), nullableString, nullableString, child(17)};
    }

    @Override
    public final TorrentSource deserialize(SerialReader decoder) {
        TrackGroupBase desc = descriptor;
        CompositeReader reader = decoder.beginStructure(desc);
        // Object-valued elements sit at their own index; slots 4 to 7 stay unused because those
        // primitives live in sizeBytes and counts.
        Object[] values = new Object[18];
        long sizeBytes = 0L;
        // counts holds seeders, peers and height at index minus 5, so element 6 lands in
        // counts[1].
        int[] counts = new int[3];
        // Bit n is set when element n is read; the constructor checks the required ones.
        int seen = 0;
        while (true) {
            int index = reader.decodeElementIndex(desc);
            if (index == -1) {
                break;
            }
            switch (index) {
                case 0, 2, 3 -> values[index] = reader.decodeStringElement(desc, index);
                case 4 -> sizeBytes = reader.decodeLongElement(desc, 4);
                case 5, 6, 7 -> counts[index - 5] = reader.decodeIntElement(desc, index);
                // The slot's current value is passed as the previous one, so an element that
                // appears twice reaches its serializer with the earlier value.
                case 13, 15, 16 -> values[index] = reader.decodeNullableSerializableElement(desc, index, STRING, values[index]);
                case 1, 8, 9, 10, 11, 12, 14, 17 -> values[index] = reader.decodeSerializableElement(desc, index, child(index), values[index]);
                default -> {
                    // Any index outside 0 to 17 goes to ErrorUtils.unknownIndex.
                    ErrorUtils.unknownIndex(index);
                    return null;
                }
            }
            // A record with only title, infoHash and magnet sets bits 0, 2 and 3, so seen is 13.
            seen |= 1 << index;
        }
        reader.endStructure(desc);
        // Elements never read arrive as null, or as 0 for sizeBytes and the three counts; seen
        // lets the constructor tell them from real values.
        return new TorrentSource(seen, (String) values[0], (List) values[1], (String) values[2], (String) values[3], sizeBytes, counts[0], counts[1], counts[2], (HdrInfo) values[8], (Codec) values[9], (DubKind) values[10], (List) values[11], (List) values[12], (String) values[13], (Health) values[14], (String) values[15], (String) values[16], (List) values[17]);
    }

    @Override
    public final void serialize(SerialWriter encoder, Object value) {
        TorrentSource source = (TorrentSource) value;
        TrackGroupBase desc = descriptor;
        SerialWriter writer = encoder.beginStructure(desc);
        // Required elements are written every time, in index order.
        writer.encodeStringElement(desc, 0, source.title);
        writer.encodeSerializableElement(desc, 1, child(1), source.trackers);
        writer.encodeStringElement(desc, 2, source.infoHash);
        writer.encodeStringElement(desc, 3, source.magnet);
        writer.encodeLongElement(desc, 4, source.sizeBytes);
        writer.encodeIntElement(desc, 5, source.seeders);
        writer.encodeIntElement(desc, 6, source.peers);
        writer.encodeIntElement(desc, 7, source.height);
        writer.encodeSerializableElement(desc, 8, child(8), source.hdr);
        writer.encodeSerializableElement(desc, 9, child(9), source.codec);
        writer.encodeSerializableElement(desc, 10, child(10), source.dubType);
        writer.encodeSerializableElement(desc, 11, child(11), source.voices);
        // Optional elements are written only when they differ from their defaults, unless the
        // format asks for defaults.
        if (writer.shouldEncodeElementDefault(desc, 12) || !source.seasons.isEmpty()) {
            writer.encodeSerializableElement(desc, 12, child(12), source.seasons);
        }
        if (writer.shouldEncodeElementDefault(desc, 13) || source.publishDate != null) {
            writer.encodeNullableSerializableElement(desc, 13, STRING, source.publishDate);
        }
        writer.encodeSerializableElement(desc, 14, child(14), source.health);
        if (writer.shouldEncodeElementDefault(desc, 15) || source.audio != null) {
            writer.encodeNullableSerializableElement(desc, 15, STRING, source.audio);
        }
        if (writer.shouldEncodeElementDefault(desc, 16) || source.originalAudioLanguage != null) {
            writer.encodeNullableSerializableElement(desc, 16, STRING, source.originalAudioLanguage);
        }
        if (writer.shouldEncodeElementDefault(desc, 17) || !source.subtitleLanguages.isEmpty()) {
            writer.encodeSerializableElement(desc, 17, child(17), source.subtitleLanguages);
        }
        writer.endStructure(desc);
    }
}

/*
 * Serializable torrent description built through a seen-bit constructor. Each bit of seen1 records
 * whether the matching field was present in the input. Required fields are checked up front, and
 * absent optional fields get fixed defaults. A static array holds lazily created serializers only
 * for the slots that need them. equals, hashCode and toString cover every field, so two sources
 * differ if any field differs, including list contents and nullable strings.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.serialization.Serializable;

@Serializable
public final class TorrentSource {
    public static final TorrentSourceCompanion Companion = new TorrentSourceCompanion();
    public static final LazyValue[] $childSerializers;
    public final DubKind dubType;
    public final String infoHash;
    public final String magnet;
    public final Health health;
    public final List voices;
    public final int seeders;
    public final int peers;
    public final int height;
    public final List seasons;
    public final List trackers;
    public final String title;
    public final long sizeBytes;
    public final Codec codec;
    public final HdrInfo hdr;
    public final String publishDate;
    public final String audio;
    public final String originalAudioLanguage;
    public final List subtitleLanguages;

    static {
        SerializerFactory serializerFactory = new SerializerFactory((byte) 20);
        LazyMode mode = LazyMode.PUBLICATION;
        // Slot i matches constructor parameter i. Non-null slots are the list fields and hdr,
        // codec, dubType and health. For example, slot 1 is trackers, while slot 13, publishDate,
        // is a string and stays null.
        $childSerializers = new LazyValue[]{null, LazyFactory.lazy(mode, serializerFactory), null, null, null, null, null, null, LazyFactory.lazy(mode, new SerializerFactory((byte) 21)), LazyFactory.lazy(mode, new SerializerFactory((byte) 22)), LazyFactory.lazy(mode, new SerializerFactory((byte) 23)), LazyFactory.lazy(mode, new SerializerFactory((byte) 24)), LazyFactory.lazy(mode, new SerializerFactory((byte) 25)), null, LazyFactory.lazy(mode, new SerializerFactory((byte) 26)), null, null, LazyFactory.lazy(mode, new SerializerFactory((byte) 27))};
    }

    /**
     * For example, seen1 = 19199 gives hdr SDR, dubType UNKNOWN, empty seasons and
     * subtitleLanguages, and null publishDate, audio and originalAudioLanguage.
     */
    public TorrentSource(int seen1, String title, List trackers, String infoHash, String magnet, long sizeBytes, int seeders, int peers, int height, HdrInfo hdr, Codec codec, DubKind dubKind, List voices, List seasons, String publishDate, Health health, String audio, String originalAudioLanguage, List subtitleLanguages) {
        // Every bit of 19199 must be set in seen1; any missing required field aborts with a
        // descriptive error. A torrent without hdr or dubType is SDR with an unknown dub.
        if (19199 != (seen1 & 19199)) {
            // Both masks and the serializer's descriptor are passed so the error can name the
            // missing fields.
            ExceptionsUtil.throwMissingFields(seen1, 19199, TorrentSourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = title;
        this.trackers = trackers;
        this.infoHash = infoHash;
        this.magnet = magnet;
        this.sizeBytes = sizeBytes;
        this.seeders = seeders;
        this.peers = peers;
        this.height = height;
        this.hdr = (seen1 & 256) == 0 ? HdrInfo.SDR : hdr;
        this.codec = codec;
        this.dubType = (seen1 & 1024) == 0 ? DubKind.UNKNOWN : dubKind;
        this.voices = voices;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Bits 12 and 17 cover the list fields, which fall back to the shared EmptyList, so
        // seasons and subtitleLanguages are never null from absence.
        if ((4096 & seen1) == 0) {
            this.seasons = emptyList;
        } else {
            this.seasons = seasons;
        }
        // Bits 13, 15 and 16 cover strings that stay null when absent, so readers must handle null
        // publishDate, audio and originalAudioLanguage.
        if ((seen1 & 8192) == 0) {
            this.publishDate = null;
        } else {
            this.publishDate = publishDate;
        }
        // health is required by bit 14, so it is assigned without a default.
        this.health = health;
        if ((32768 & seen1) == 0) {
            this.audio = null;
        } else {
            this.audio = audio;
        }
        if ((65536 & seen1) == 0) {
            this.originalAudioLanguage = null;
        } else {
            this.originalAudioLanguage = originalAudioLanguage;
        }
        if ((seen1 & 131072) == 0) {
            this.subtitleLanguages = emptyList;
        } else {
            this.subtitleLanguages = subtitleLanguages;
        }
    }

    /**
     * Compares field by field in constructor order and stops at the first difference. hdr, codec,
     * dubType and health compare by reference; strings and lists compare through areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TorrentSource)) {
            return false;
        }
        TorrentSource torrentSource = (TorrentSource) other;
        if (!ObjectsUtil.areEqual(this.title, torrentSource.title)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.trackers, torrentSource.trackers)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.infoHash, torrentSource.infoHash)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.magnet, torrentSource.magnet)) {
            return false;
        }
        if (this.sizeBytes != torrentSource.sizeBytes) {
            return false;
        }
        if (this.seeders != torrentSource.seeders) {
            return false;
        }
        if (this.peers != torrentSource.peers) {
            return false;
        }
        if (this.height != torrentSource.height) {
            return false;
        }
        if (this.hdr != torrentSource.hdr) {
            return false;
        }
        if (this.codec != torrentSource.codec) {
            return false;
        }
        if (this.dubType != torrentSource.dubType) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.voices, torrentSource.voices)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.seasons, torrentSource.seasons)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.publishDate, torrentSource.publishDate)) {
            return false;
        }
        if (this.health != torrentSource.health) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.audio, torrentSource.audio)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.originalAudioLanguage, torrentSource.originalAudioLanguage)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.subtitleLanguages, torrentSource.subtitleLanguages)) {
            return false;
        }
        return true;
    }

    /**
     * Folds every field with multiplier 31 in constructor order, starting from
     * title.hashCode()·31, through the FormatUtils helpers. hashCode is called directly on title,
     * hdr, codec, dubType, health and subtitleLanguages, so those must be non-null.
     */
    public final int hashCode() {
        int iHashCode = this.dubType.hashCode();
        int iD = FormatUtils.hashList(FormatUtils.hashList((iHashCode + ((this.codec.hashCode() + ((this.hdr.hashCode() + FormatUtils.hashInt(this.height, FormatUtils.hashInt(this.peers, FormatUtils.hashInt(this.seeders, FormatUtils.hashLong(FormatUtils.hashString(this.magnet, FormatUtils.hashString(this.infoHash, FormatUtils.hashList(this.title.hashCode() * 31, 31, this.trackers), 31), 31), 31, this.sizeBytes), 31), 31), 31)) * 31)) * 31)) * 31, 31, this.voices), 31, this.seasons);
        String str = this.publishDate;
        int iHashCode2 = this.health.hashCode();
        // Null publishDate, audio or originalAudioLanguage each contribute 0. The last step is
        // subtitleLanguages' hash plus (running value + originalAudioLanguage's hash or 0)·31.
        int iHashCode3 = (iHashCode2 + ((iD + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        String str2 = this.audio;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.originalAudioLanguage;
        return this.subtitleLanguages.hashCode() + ((iHashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TorrentSource(title=");
        sb.append(this.title);
        sb.append(", trackers=");
        sb.append(this.trackers);
        sb.append(", infoHash=");
        // appendFields receives infoHash, ", magnet=", magnet and ", sizeBytes=" in that order,
        // filling the gap between the explicit appends.
        StringBuilderUtils.appendFields(sb, this.infoHash, ", magnet=", this.magnet, ", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", seeders=");
        sb.append(this.seeders);
        sb.append(", peers=");
        sb.append(this.peers);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", hdr=");
        sb.append(this.hdr);
        sb.append(", codec=");
        sb.append(this.codec);
        sb.append(", dubType=");
        sb.append(this.dubType);
        sb.append(", voices=");
        sb.append(this.voices);
        sb.append(", seasons=");
        sb.append(this.seasons);
        sb.append(", publishDate=");
        sb.append(this.publishDate);
        sb.append(", health=");
        sb.append(this.health);
        sb.append(", audio=");
        sb.append(this.audio);
        sb.append(", originalAudioLanguage=");
        sb.append(this.originalAudioLanguage);
        sb.append(", subtitleLanguages=");
        sb.append(this.subtitleLanguages);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Immutable, serializable record of one download. The primary constructor rejects null for its
 * required references. The seen0 constructor, tied to DownloadSerializer's descriptor, fills
 * absent optional fields with defaults. copy builds an updated record, where mask bits decide
 * field by field whether the argument or the old value is kept. equals, hashCode and toString each
 * cover all 24 fields in declaration order, and progress derives a 0..1 fraction from done and
 * wanted.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.Serializable;

@Serializable
public final class Download {
    public final String id;
    public final long kpId;
    public final String title;
    public final String posterUrl;
    /**
     * Nullable; the seen0 constructor sets each to null when it is absent from the input.
     */
    public final Integer season, episode;
    public final String magnet;
    public final String infoHash;
    public final String release;
    public final int height;

    /**
     * Base directory that resolveFile joins entry paths onto.
     */
    public final String dir;
    public final String drive;
    public final Long maxFile;
    public final long addedAt;
    /**
     * Becomes DownloadStatus.QUEUED when absent from serialized input.
     */
    public final DownloadStatus state;
    public final String error;
    public final List files;
    /**
     * progress divides done by wanted; both default to 0 when absent from serialized input.
     */
    public final long wanted;
    public final long done;
    public final String exportTreeUri;
    public final Map exportedUris;
    public final boolean exportPending;
    public final String pendingExportUri;
    public final List cleanupUris;
    /**
     * Per-field serializers indexed like the constructor parameters; only state, files,
     * exportedUris and cleanupUris have an entry.
     */
    public static final LazyValue[] childSerializers;
    public static final DownloadCompanion Companion = new DownloadCompanion();

    /**
     * Each reference checked with getClass must be non-null, or a NullPointerException is thrown.
     * posterUrl, season, episode, infoHash, dir, maxFile, error, exportTreeUri and
     * pendingExportUri may be null. Lists and the map are stored as the given references.
     */
    public Download(String id, long kpId, String title, String posterUrl, Integer season, Integer episode, String magnet, String infoHash, String release, int height, String dir, String drive, Long maxFile, long addedAt, DownloadStatus state, String error,
                    List files, long wanted, long done, String exportTreeUri, Map exportedUris, boolean exportPending, String pendingExportUri, List cleanupUris) {
        id.getClass();
        title.getClass();
        magnet.getClass();
        release.getClass();
        drive.getClass();
        state.getClass();
        files.getClass();
        exportedUris.getClass();
        cleanupUris.getClass();
        this.id = id;
        this.kpId = kpId;
        this.title = title;
        this.posterUrl = posterUrl;
        this.season = season;
        this.episode = episode;
        this.magnet = magnet;
        this.infoHash = infoHash;
        this.release = release;
        this.height = height;
        this.dir = dir;
        this.drive = drive;
        this.maxFile = maxFile;
        this.addedAt = addedAt;
        this.state = state;
        this.error = error;
        this.files = files;
        this.wanted = wanted;
        this.done = done;
        this.exportTreeUri = exportTreeUri;
        this.exportedUris = exportedUris;
        this.exportPending = exportPending;
        this.pendingExportUri = pendingExportUri;
        this.cleanupUris = cleanupUris;
    }

    /**
     * Bit i of seen0 marks constructor field i as present in the input, from 0 for id through 23
     * for cleanupUris.
     */
    public Download(int seen0, String id, long kpId, String title, String posterUrl, Integer season, Integer episode, String magnet, String infoHash, String release, int height, String dir, String drive, Long maxFile, long addedAt, DownloadStatus state, String error, List files, long wanted, long done, String exportTreeUri, Map exportedUris, boolean exportPending, String pendingExportUri, List cleanupUris) {
        // 12231 has bits 0, 1, 2, 6 to 11 and 13 set. These are id, kpId, title, magnet, infoHash,
        // release, height, dir, drive and addedAt, the fields assigned below without a default. If
        // any of them is missing, throwMissingFields reports it against DownloadSerializer's
        // descriptor.
        if (12231 != (seen0 & 12231)) {
            SharedFunctions.throwMissingFields(seen0, 12231, DownloadSerializer.instance.descriptor());
            throw null;
        } else {
            this.id = id;
            this.kpId = kpId;
            this.title = title;
            // Each absent optional field gets a default; nullable ones such as posterUrl (bit 3)
            // become null.
            if ((seen0 & 8) == 0) {
                this.posterUrl = null;
            } else {
                this.posterUrl = posterUrl;
            }

            if ((seen0 & 16) == 0) {
                this.season = null;
            } else {
                this.season = season;
            }

            if ((seen0 & 32) == 0) {
                this.episode = null;
            } else {
                this.episode = episode;
            }

            this.magnet = magnet;
            this.infoHash = infoHash;
            this.release = release;
            this.height = height;
            this.dir = dir;
            this.drive = drive;
            if ((seen0 & 4096) == 0) {
                this.maxFile = null;
            } else {
                this.maxFile = maxFile;
            }

            this.addedAt = addedAt;
            // An absent state (bit 14) becomes QUEUED.
            this.state = (seen0 & 16384) == 0 ? DownloadStatus.QUEUED : state;
            if ((seen0 & 32768) == 0) {
                this.error = null;
            } else {
                this.error = error;
            }

            if ((65536 & seen0) == 0) {
                // An absent files (bit 16), like an absent cleanupUris (bit 23), takes e31.a.
                this.files = e31.a;
            } else {
                this.files = files;
            }

            if ((131072 & seen0) == 0) {
                this.wanted = 0L;
            } else {
                this.wanted = wanted;
            }

            // An absent wanted or done becomes 0, and with wanted 0 progress returns 0.
            this.done = (seen0 & 262144) == 0 ? 0L : done;
            if ((524288 & seen0) == 0) {
                this.exportTreeUri = null;
            } else {
                this.exportTreeUri = exportTreeUri;
            }

            this.exportedUris = (1048576 & seen0) == 0 ? f31.a : exportedUris;
            this.exportPending = (2097152 & seen0) == 0 ? false : exportPending;
            if ((4194304 & seen0) == 0) {
                this.pendingExportUri = null;
            } else {
                this.pendingExportUri = pendingExportUri;
            }

            if ((seen0 & 8388608) == 0) {
                this.cleanupUris = e31.a;
            } else {
                this.cleanupUris = cleanupUris;
            }
        }
    }

    /**
     * Resolves the entry's relativePath against dir; entry must be non-null.
     */
    public final File resolveFile(CacheEntry entry) {
        entry.getClass();
        return SharedFunctions.resolve(new File(this.dir), entry.relativePath);
    }

    /**
     * Returns 0 when wanted is 0 or negative instead of dividing by it. Otherwise it returns
     * done/wanted clamped to 0..1: done 50 of wanted 200 gives 0.25, and done 300 of 200 gives
     * 1.0.
     */
    public final float progress() {
        return this.wanted > 0L ? RangeUtils.clampFloat((float)this.done / (float)this.wanted, 0.0F, 1.0F) : 0.0F;
    }

    /**
     * A set bit in mask keeps the old value instead of the argument. The bits are 2048 for drive,
     * 16384 for state, 32768 for error, 65536 for files, 131072 for wanted and 262144 for done.
     * Then 524288 through 8388608 cover exportTreeUri, exportedUris, exportPending,
     * pendingExportUri and cleanupUris, the same bit positions as in the seen0 constructor. All
     * other fields come from download unchanged; a mask with every listed bit set except 16384
     * replaces only state.
     */
    public static Download copy(Download download, String drive, DownloadStatus state, String error, ArrayList files, long wanted, long done, String exportTreeUri, Map exportedUris, boolean exportPending, String pendingExportUri, ArrayList cleanupUris, int mask) {
        String id = download.id;
        long kpId = download.kpId;
        String title = download.title;
        String posterUrl = download.posterUrl;
        Integer season = download.season;
        Integer episode = download.episode;
        String magnet = download.magnet;
        String infoHash = download.infoHash;
        String release = download.release;
        int height = download.height;
        String dir = download.dir;
        if ((mask & 2048) != 0) {
            drive = download.drive;
        }

        Long maxFile = download.maxFile;
        long addedAt = download.addedAt;
        if ((mask & 16384) != 0) {
            state = download.state;
        }

        if ((mask & 32768) != 0) {
            error = download.error;
        }

        List fileList = files;
        if ((mask & 65536) != 0) {
            fileList = download.files;
        }

        if ((mask & 131072) != 0) {
            wanted = download.wanted;
        }

        if ((mask & 262144) != 0) {
            done = download.done;
        }

        if ((mask & 524288) != 0) {
            exportTreeUri = download.exportTreeUri;
        }

        if ((mask & 1048576) != 0) {
            exportedUris = download.exportedUris;
        }

        if ((mask & 2097152) != 0) {
            exportPending = download.exportPending;
        }

        if ((mask & 4194304) != 0) {
            pendingExportUri = download.pendingExportUri;
        }

        List cleanupList = cleanupUris;
        if ((mask & 8388608) != 0) {
            cleanupList = download.cleanupUris;
        }

        // The null checks run after the mask is applied, so a null argument passes when its bit
        // keeps the old value. infoHash and dir are also checked here.
        download.getClass();
        id.getClass();
        title.getClass();
        magnet.getClass();
        infoHash.getClass();
        release.getClass();
        dir.getClass();
        drive.getClass();
        state.getClass();
        fileList.getClass();
        exportedUris.getClass();
        cleanupList.getClass();
        return new Download(id, kpId, title, posterUrl, season, episode, magnet, infoHash, release, height, dir, drive, maxFile, addedAt, state, error, fileList, wanted, done, exportTreeUri, exportedUris, exportPending, pendingExportUri, cleanupList);
    }

    /**
     * Compares the fields in declaration order and returns at the first difference. Primitives are
     * compared by value and state by reference; all other fields go through ObjectsUtil.equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Download)) {
            return false;
        } else {
            Download that = (Download)other;
            if (!ObjectsUtil.equal(this.id, that.id)) {
                return false;
            } else if (this.kpId != that.kpId) {
                return false;
            } else if (!ObjectsUtil.equal(this.title, that.title)) {
                return false;
            } else if (!ObjectsUtil.equal(this.posterUrl, that.posterUrl)) {
                return false;
            } else if (!ObjectsUtil.equal(this.season, that.season)) {
                return false;
            } else if (!ObjectsUtil.equal(this.episode, that.episode)) {
                return false;
            } else if (!ObjectsUtil.equal(this.magnet, that.magnet)) {
                return false;
            } else if (!ObjectsUtil.equal(this.infoHash, that.infoHash)) {
                return false;
            } else if (!ObjectsUtil.equal(this.release, that.release)) {
                return false;
            } else if (this.height != that.height) {
                return false;
            } else if (!ObjectsUtil.equal(this.dir, that.dir)) {
                return false;
            } else if (!ObjectsUtil.equal(this.drive, that.drive)) {
                return false;
            } else if (!ObjectsUtil.equal(this.maxFile, that.maxFile)) {
                return false;
            } else if (this.addedAt != that.addedAt) {
                return false;
            } else if (this.state != that.state) {
                return false;
            } else if (!ObjectsUtil.equal(this.error, that.error)) {
                return false;
            } else if (!ObjectsUtil.equal(this.files, that.files)) {
                return false;
            } else if (this.wanted != that.wanted) {
                return false;
            } else if (this.done != that.done) {
                return false;
            } else if (!ObjectsUtil.equal(this.exportTreeUri, that.exportTreeUri)) {
                return false;
            } else if (!ObjectsUtil.equal(this.exportedUris, that.exportedUris)) {
                return false;
            } else if (this.exportPending != that.exportPending) {
                return false;
            } else if (!ObjectsUtil.equal(this.pendingExportUri, that.pendingExportUri)) {
                return false;
            } else {
                return ObjectsUtil.equal(this.cleanupUris, that.cleanupUris);
            }
        }
    }

    /**
     * Folds the fields in the same order as equals, with 31 as the multiplier and 0 for each null
     * field. Any field added to equals must be added here too, so equal records keep hashing
     * equally.
     */
    @Override
    public final int hashCode() {
        int result = FormatUtils.hashLong(this.id.hashCode() * 31, 31, this.kpId);
        result = FormatUtils.hashString(this.title, result, 31);
        String posterUrl = this.posterUrl;
        result = (result + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        Integer season = this.season;
        result = (result + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = this.episode;
        result = (result + (episode == null ? 0 : episode.hashCode())) * 31;

        result = FormatUtils.hashString(this.release, FormatUtils.hashString(this.infoHash, FormatUtils.hashString(this.magnet, result, 31), 31), 31);
        result = FormatUtils.hashInt(this.height, result, 31);
        result = FormatUtils.hashString(this.drive, FormatUtils.hashString(this.dir, result, 31), 31);
        Long maxFile = this.maxFile;
        result = FormatUtils.hashLong((result + (maxFile == null ? 0 : maxFile.hashCode())) * 31, 31, this.addedAt);
        result = (this.state.hashCode() + result) * 31;
        String error = this.error;
        result = FormatUtils.hashLong(FormatUtils.hashLong(FormatUtils.hashObject((result + (error == null ? 0 : error.hashCode())) * 31, 31, this.files), 31, this.wanted), 31, this.done);
        String exportTreeUri = this.exportTreeUri;
        result = (result + (exportTreeUri == null ? 0 : exportTreeUri.hashCode())) * 31;
        result = FormatUtils.hashBoolean((this.exportedUris.hashCode() + result) * 31, 31, this.exportPending);
        String pendingExportUri = this.pendingExportUri;
        result = (result + (pendingExportUri == null ? 0 : pendingExportUri.hashCode())) * 31;

        return this.cleanupUris.hashCode() + result;
    }

    /**
     * Prints every field in declaration order as Download(name=value, ...).
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Download(id=");
        builder.append(this.id);
        builder.append(", kpId=");
        builder.append(this.kpId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", posterUrl=");
        builder.append(this.posterUrl);
        builder.append(", season=");
        builder.append(this.season);
        builder.append(", episode=");
        builder.append(this.episode);
        builder.append(", magnet=");
        builder.append(this.magnet);
        builder.append(", infoHash=");
        builder.append(this.infoHash);
        builder.append(", release=");
        builder.append(this.release);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", dir=");
        builder.append(this.dir);
        builder.append(", drive=");
        builder.append(this.drive);
        builder.append(", maxFile=");
        builder.append(this.maxFile);
        builder.append(", addedAt=");
        builder.append(this.addedAt);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", files=");
        builder.append(this.files);
        builder.append(", wanted=");
        builder.append(this.wanted);
        builder.append(", done=");
        builder.append(this.done);
        builder.append(", exportTreeUri=");
        builder.append(this.exportTreeUri);
        builder.append(", exportedUris=");
        builder.append(this.exportedUris);
        builder.append(", exportPending=");
        builder.append(this.exportPending);
        builder.append(", pendingExportUri=");
        builder.append(this.pendingExportUri);
        builder.append(", cleanupUris=");
        builder.append(this.cleanupUris);
        builder.append(")");
        return builder.toString();
    }

    static {
        SerializerFactory serializerFactory = new SerializerFactory((byte)11);
        LazyMode mode = LazyMode.PUBLICATION;
        // Slots 14, 16, 20 and 23 line up with state, files, exportedUris and cleanupUris; every
        // other slot is null.
        childSerializers = new LazyValue[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, LazyFactory.create(mode, serializerFactory), null, LazyFactory.create(mode, new SerializerFactory((byte)12)), null, null, null, LazyFactory.create(mode, new SerializerFactory((byte)13)), null, null, LazyFactory.create(mode, new SerializerFactory((byte)14))};
    }
}

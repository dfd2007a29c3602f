/*
 * Snapshot, with every field final, of what a player screen shows: titles, source candidates,
 * language and track lists, subtitle cues and shift, status flags, torrent progress, video size
 * and quality choices. A state is never changed in place; copy builds a new one and takes each
 * field either from the arguments or from the old state, as a bit mask directs. equals and
 * hashCode cover the same fields in declaration order, and toString prints each of them. The
 * two-argument constructor builds the starting state, with empty lists and buffering on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlayerUiState {
    /**
     * Must not be null: the main constructor dereferences it, and copy checks whichever title it
     * ends up choosing.
     */
    public final String title;
    public final String subtitle;
    /**
     * candidates and the other five lists (sourceLanguages, audio, textTracks, subtitleCues,
     * qualities) are null-checked only in copy, not in the constructor.
     */
    public final List candidates;
    public final int currentIndex;
    public final boolean original;
    public final String sourceLanguage;
    public final List sourceLanguages;
    public final List audio;
    public final List textTracks;
    public final List subtitleCues;
    /**
     * Nullable. equals compares it through ObjectsUtil.equal, and hashCode counts a null as 0.
     */
    public final Integer externalSubtitle;
    public final long subtitleShiftMs;
    public final String message;
    public final boolean failed;
    public final boolean hasNextEpisode;
    /**
     * Of the three status flags here, only buffering starts as true in the default state.
     */
    public final boolean playing;
    public final boolean buffering;
    public final boolean preparingTorrent;
    /**
     * Nullable. Like the other optional references, a null torrent adds 0 to the hash.
     */
    public final TorrentState torrent;
    public final String torrentPlace;
    /**
     * videoWidth and videoHeight start at 0 in the default state and are compared as plain ints.
     */
    public final int videoWidth;
    public final int videoHeight;
    public final boolean savingData;
    public final List qualities;
    /**
     * Nullable. It is the last term that hashCode folds in.
     */
    public final Integer qualityCap;

    public PlayerUiState(String title, String subtitle, List candidates, int currentIndex, boolean original, String sourceLanguage, List sourceLanguages, List audio, List textTracks, List subtitleCues, Integer externalSubtitle, long subtitleShiftMs, String message, boolean failed, boolean hasNextEpisode, boolean playing, boolean buffering, boolean preparingTorrent, TorrentState torrent, String torrentPlace, int videoWidth, int videoHeight, boolean savingData, List qualities, Integer qualityCap) {
        // Only title is checked here; getClass() on a null title throws NullPointerException
        // before any field is set.
        title.getClass();
        this.title = title;
        this.subtitle = subtitle;
        this.candidates = candidates;
        this.currentIndex = currentIndex;
        this.original = original;
        this.sourceLanguage = sourceLanguage;
        this.sourceLanguages = sourceLanguages;
        this.audio = audio;
        this.textTracks = textTracks;
        this.subtitleCues = subtitleCues;
        this.externalSubtitle = externalSubtitle;
        this.subtitleShiftMs = subtitleShiftMs;
        this.message = message;
        this.failed = failed;
        this.hasNextEpisode = hasNextEpisode;
        this.playing = playing;
        this.buffering = buffering;
        this.preparingTorrent = preparingTorrent;
        this.torrent = torrent;
        this.torrentPlace = torrentPlace;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.savingData = savingData;
        this.qualities = qualities;
        this.qualityCap = qualityCap;
    }

    /**
     * Builds the default state. Flag bit 1 swaps title for an empty string, so a null title is
     * accepted in that case. Bit 2 swaps the fixed subtitle text for null. Every list starts empty
     * except sourceLanguages, which holds one entry. buffering starts true, and every other flag,
     * number or optional value starts false, 0 or null. For example, flags 3 gives title "" and
     * subtitle null whatever title was passed.
     */
    public PlayerUiState(String title, int flags) {
        this((flags & 1) != 0 ? "" : title, (flags & 2) != 0 ? null : "Видео на устройстве", EmptyList.INSTANCE, 0, false, null, ListFactory.listOf("Русский"), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, (Integer) null, 0L, (String) null, false, false, false, true, false, (TorrentState) null, (String) null, 0, 0, false, EmptyList.INSTANCE, (Integer) null);
    }

    /** copy under the name Java callers of the Kotlin form use. */
    public static PlayerUiState copy$default(PlayerUiState state, String title, String subtitle, List candidates, int currentIndex, boolean original, String sourceLanguage, List sourceLanguages, ArrayList audio, List textTracks, List subtitleCues, Integer externalSubtitle, long subtitleShiftMs, String message, boolean failed, boolean hasNextEpisode, boolean playing, boolean buffering, boolean preparingTorrent, TorrentState torrent, String torrentPlace, int videoWidth, int videoHeight, boolean savingData, List qualities, Integer qualityCap, int flags) {
        // Passes every argument and the mask straight through, so both methods give the same
        // result for the same input.
        return copy(state, title, subtitle, candidates, currentIndex, original, sourceLanguage, sourceLanguages, audio, textTracks, subtitleCues, externalSubtitle, subtitleShiftMs, message, failed, hasNextEpisode, playing, buffering, preparingTorrent, torrent, torrentPlace, videoWidth, videoHeight, savingData, qualities, qualityCap, flags);
    }

    /**
     * Each set bit in flags keeps that field from state and ignores the matching argument. Bits
     * follow field order, from 1 for title to 16777216 for qualityCap. For example, flags 1 keeps
     * the old title and takes all other fields from the arguments. With all 25 bits set
     * (33554431), it returns a state equal to the given one.
     */
    public static PlayerUiState copy(PlayerUiState state, String title, String subtitle, List candidates, int currentIndex, boolean original, String sourceLanguage, List sourceLanguages, ArrayList audio, List textTracks, List subtitleCues, Integer externalSubtitle, long subtitleShiftMs, String message, boolean failed, boolean hasNextEpisode, boolean playing, boolean buffering, boolean preparingTorrent, TorrentState torrent, String torrentPlace, int videoWidth, int videoHeight, boolean savingData, List qualities, Integer qualityCap, int flags) {
        String newTitle = (flags & 1) != 0 ? state.title : title;
        String newSubtitle = (flags & 2) != 0 ? state.subtitle : subtitle;
        List newCandidates = (flags & 4) != 0 ? state.candidates : candidates;
        int newCurrentIndex = (flags & 8) != 0 ? state.currentIndex : currentIndex;
        boolean newOriginal = (flags & 16) != 0 ? state.original : original;
        String newSourceLanguage = (flags & 32) != 0 ? state.sourceLanguage : sourceLanguage;
        List newSourceLanguages = (flags & 64) != 0 ? state.sourceLanguages : sourceLanguages;
        List newAudio = (flags & 128) != 0 ? state.audio : audio;
        List newTextTracks = (flags & 256) != 0 ? state.textTracks : textTracks;
        List newSubtitleCues = (flags & 512) != 0 ? state.subtitleCues : subtitleCues;
        Integer newExternalSubtitle = (flags & 1024) != 0 ? state.externalSubtitle : externalSubtitle;
        long newSubtitleShiftMs = (flags & 2048) != 0 ? state.subtitleShiftMs : subtitleShiftMs;
        String newMessage = (flags & 4096) != 0 ? state.message : message;
        boolean newFailed = (flags & 8192) != 0 ? state.failed : failed;
        boolean newHasNextEpisode = (flags & 16384) != 0 ? state.hasNextEpisode : hasNextEpisode;
        boolean newPlaying = (flags & 32768) != 0 ? state.playing : playing;
        boolean newBuffering = (flags & 65536) != 0 ? state.buffering : buffering;
        boolean newPreparingTorrent = (flags & 131072) != 0 ? state.preparingTorrent : preparingTorrent;
        TorrentState newTorrent = (flags & 262144) != 0 ? state.torrent : torrent;
        String newTorrentPlace = (flags & 524288) != 0 ? state.torrentPlace : torrentPlace;
        int newVideoWidth = (flags & 1048576) != 0 ? state.videoWidth : videoWidth;
        int newVideoHeight = (flags & 2097152) != 0 ? state.videoHeight : videoHeight;
        boolean newSavingData = (flags & 4194304) != 0 ? state.savingData : savingData;
        List newQualities = (flags & 8388608) != 0 ? state.qualities : qualities;
        Integer newQualityCap = (flags & 16777216) != 0 ? state.qualityCap : qualityCap;
        // The null checks run after the merge, so a null argument is fine when its bit keeps the
        // old value. The chosen title and the six chosen lists must not be null, or getClass
        // throws NullPointerException.
        state.getClass();
        newTitle.getClass();
        newCandidates.getClass();
        newSourceLanguages.getClass();
        newAudio.getClass();
        newTextTracks.getClass();
        newSubtitleCues.getClass();
        newQualities.getClass();
        return new PlayerUiState(newTitle, newSubtitle, newCandidates, newCurrentIndex, newOriginal, newSourceLanguage, newSourceLanguages, newAudio, newTextTracks, newSubtitleCues, newExternalSubtitle, newSubtitleShiftMs, newMessage, newFailed, newHasNextEpisode, newPlaying, newBuffering, newPreparingTorrent, newTorrent, newTorrentPlace, newVideoWidth, newVideoHeight, newSavingData, newQualities, newQualityCap);
    }

    /**
     * Compares fields in declaration order and returns false at the first one that differs.
     * Reference fields go through ObjectsUtil.equal; ints, booleans and the long shift use !=.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reading any field.
        if (!(obj instanceof PlayerUiState)) {
            return false;
        }
        PlayerUiState other = (PlayerUiState) obj;
        if (!ObjectsUtil.equal(this.title, other.title)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.candidates, other.candidates)) {
            return false;
        }
        if (this.currentIndex != other.currentIndex) {
            return false;
        }
        if (this.original != other.original) {
            return false;
        }
        if (!ObjectsUtil.equal(this.sourceLanguage, other.sourceLanguage)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.sourceLanguages, other.sourceLanguages)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.audio, other.audio)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.textTracks, other.textTracks)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.subtitleCues, other.subtitleCues)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.externalSubtitle, other.externalSubtitle)) {
            return false;
        }
        if (this.subtitleShiftMs != other.subtitleShiftMs) {
            return false;
        }
        if (!ObjectsUtil.equal(this.message, other.message)) {
            return false;
        }
        if (this.failed != other.failed) {
            return false;
        }
        if (this.hasNextEpisode != other.hasNextEpisode) {
            return false;
        }
        if (this.playing != other.playing) {
            return false;
        }
        if (this.buffering != other.buffering) {
            return false;
        }
        if (this.preparingTorrent != other.preparingTorrent) {
            return false;
        }
        if (!ObjectsUtil.equal(this.torrent, other.torrent)) {
            return false;
        }
        if (!ObjectsUtil.equal(this.torrentPlace, other.torrentPlace)) {
            return false;
        }
        if (this.videoWidth != other.videoWidth) {
            return false;
        }
        if (this.videoHeight != other.videoHeight) {
            return false;
        }
        if (this.savingData != other.savingData) {
            return false;
        }
        if (!ObjectsUtil.equal(this.qualities, other.qualities)) {
            return false;
        }
        return ObjectsUtil.equal(this.qualityCap, other.qualityCap);
    }

    /**
     * Folds the same fields that equals compares, in the same order, into one running value with
     * multiplier 31. The FormatUtils helpers fold in lists, ints, a long and booleans. The
     * nullable references are added inline, with null counting as 0.
     */
    public final int hashCode() {
        String title = this.title;
        // title is hashed with no null check because the constructor already rejects a null title.
        int titleHash = title.hashCode() * 31;
        String subtitle = this.subtitle;
        int indexHash = FormatUtils.combineInt(this.currentIndex, FormatUtils.combineList((titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31, 31, this.candidates), 31);
        String sourceLanguage = this.sourceLanguage;
        int originalHash = FormatUtils.combineBoolean(indexHash, 31, this.original);
        int sourceLanguagesHash = FormatUtils.combineList((originalHash + (sourceLanguage == null ? 0 : sourceLanguage.hashCode())) * 31, 31, this.sourceLanguages);
        int audioHash = FormatUtils.combineList(sourceLanguagesHash, 31, this.audio);
        int textTracksHash = FormatUtils.combineList(audioHash, 31, this.textTracks);
        int subtitleCuesHash = FormatUtils.combineList(textTracksHash, 31, this.subtitleCues);
        Integer externalSubtitle = this.externalSubtitle;
        int shiftHash = FormatUtils.combineLong((subtitleCuesHash + (externalSubtitle == null ? 0 : externalSubtitle.hashCode())) * 31, 31, this.subtitleShiftMs);
        String message = this.message;
        int failedHash = FormatUtils.combineBoolean((shiftHash + (message == null ? 0 : message.hashCode())) * 31, 31, this.failed);
        int nextEpisodeHash = FormatUtils.combineBoolean(failedHash, 31, this.hasNextEpisode);
        int playingHash = FormatUtils.combineBoolean(nextEpisodeHash, 31, this.playing);
        int bufferingHash = FormatUtils.combineBoolean(playingHash, 31, this.buffering);
        int preparingHash = FormatUtils.combineBoolean(bufferingHash, 31, this.preparingTorrent);
        TorrentState torrentState = this.torrent;
        int torrentHash = preparingHash + (torrentState == null ? 0 : torrentState.hashCode());
        String torrentPlace = this.torrentPlace;
        int torrentPlaceHash = ((torrentHash * 31) + (torrentPlace == null ? 0 : torrentPlace.hashCode())) * 31;
        int widthHash = FormatUtils.combineInt(this.videoWidth, torrentPlaceHash, 31);
        int savingDataHash = FormatUtils.combineBoolean(FormatUtils.combineInt(this.videoHeight, widthHash, 31), 31, this.savingData);
        int qualitiesHash = FormatUtils.combineList(savingDataHash, 31, this.qualities);
        Integer qualityCap = this.qualityCap;
        // qualityCap is added last, with no multiply after it, and counts as 0 when null.
        return qualitiesHash + (qualityCap != null ? qualityCap.hashCode() : 0);
    }

    /**
     * Output looks like PlayerUiState(title=..., subtitle=..., ...) with every field in
     * declaration order. StringBuilder prints null references as null.
     */
    public final String toString() {
        // begin gets the opening text, title, the subtitle label, subtitle and the candidates
        // label; everything after that is appended here.
        StringBuilder builder = StringBuilderUtils.begin("PlayerUiState(title=", this.title, ", subtitle=", this.subtitle, ", candidates=");
        builder.append(this.candidates).append(", currentIndex=").append(this.currentIndex).append(", original=").append(this.original).append(", sourceLanguage=").append(this.sourceLanguage);
        builder.append(", sourceLanguages=").append(this.sourceLanguages).append(", audio=").append(this.audio).append(", textTracks=").append(this.textTracks);
        builder.append(", subtitleCues=").append(this.subtitleCues).append(", externalSubtitle=").append(this.externalSubtitle);
        builder.append(", subtitleShiftMs=").append(this.subtitleShiftMs).append(", message=").append(this.message).append(", failed=").append(this.failed);
        builder.append(", hasNextEpisode=").append(this.hasNextEpisode).append(", playing=").append(this.playing).append(", buffering=").append(this.buffering);
        builder.append(", preparingTorrent=").append(this.preparingTorrent).append(", torrent=").append(this.torrent).append(", torrentPlace=");
        builder.append(this.torrentPlace).append(", videoWidth=").append(this.videoWidth).append(", videoHeight=").append(this.videoHeight).append(", savingData=");
        builder.append(this.savingData).append(", qualities=").append(this.qualities).append(", qualityCap=").append(this.qualityCap).append(")");
        return builder.toString();
    }
}

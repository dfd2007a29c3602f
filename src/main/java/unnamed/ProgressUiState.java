/*
 * Holds one immutable snapshot of the feed player's state as public final fields that only the
 * constructor sets. Each change makes a new snapshot through copy$default, which starts from an
 * existing state and replaces only the fields whose flag bit is clear. equals compares two
 * snapshots field by field, and hashCode is derived from a subset of those same fields, so equal
 * snapshots always hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The vertical feed player's state (PlaybackProgressController): its items and the one playing, the
 * error notice, playing and buffering, position and duration, the video size, whether progress is
 * polled, subtitles found and shown with their cues, and each item's watched fraction by key.
 */
public final class ProgressUiState {
    /**
     * Raw List with no element type; callers cast what they read from it.
     */
    public final List items;
    public final boolean ended;
    public final int previousIndex;
    public final int currentIndex;
    public final boolean loading;
    public final String message;
    public final Object title;
    public final boolean playing;
    public final boolean buffering;
    public final long positionMs;
    public final long durationMs;
    public final int videoWidth;
    public final int videoHeight;
    public final boolean pollingEnabled;
    public final boolean hasSubtitles;
    public final boolean subtitlesShown;
    /**
     * Raw List; its element type is not fixed here.
     */
    public final List cues;
    /**
     * Raw Map from an item's key to its watched fraction; nothing here checks its types.
     */
    public final Map progress;

    /**
     * Stores every argument as given, without checks or copies, so the lists and the map stay
     * shared with whoever passed them in.
     */
    public ProgressUiState(List items, boolean ended, int previousIndex, int currentIndex, boolean loading, String message, Object title, boolean playing, boolean buffering, long positionMs, long durationMs, int videoWidth, int videoHeight, boolean pollingEnabled, boolean hasSubtitles, boolean subtitlesShown, List cues, Map progress) {
        this.items = items;
        this.ended = ended;
        this.previousIndex = previousIndex;
        this.currentIndex = currentIndex;
        this.loading = loading;
        this.message = message;
        this.title = title;
        this.playing = playing;
        this.buffering = buffering;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.pollingEnabled = pollingEnabled;
        this.hasSubtitles = hasSubtitles;
        this.subtitlesShown = subtitlesShown;
        this.cues = cues;
        this.progress = progress;
    }

    /**
     * The Kotlin copy's form: flag bit n keeps field n; ended (bit 1) and pollingEnabled (bit 13)
     * take no argument and are always kept.
     */
    public static ProgressUiState copy$default(ProgressUiState s, List items, int previousIndex, int currentIndex, boolean loading, String message, Object title, boolean playing, boolean buffering, long positionMs, long durationMs, int videoWidth, int videoHeight, boolean hasSubtitles, boolean subtitlesShown, List cues, Map progress, int flags) {
        // A set bit keeps the old value and a clear bit takes the argument. Example: all eighteen
        // bits set is 262143; passing 262143 minus 512, which is 261631, replaces only positionMs
        // and keeps everything else from s.
        return new ProgressUiState((flags & 1) != 0 ? s.items : items, s.ended,
                (flags & 4) != 0 ? s.previousIndex : previousIndex, (flags & 8) != 0 ? s.currentIndex : currentIndex,
                (flags & 16) != 0 ? s.loading : loading, (flags & 32) != 0 ? s.message : message,
                (flags & 64) != 0 ? s.title : title, (flags & 128) != 0 ? s.playing : playing,
                (flags & 256) != 0 ? s.buffering : buffering, (flags & 512) != 0 ? s.positionMs : positionMs,
                (flags & 1024) != 0 ? s.durationMs : durationMs, (flags & 2048) != 0 ? s.videoWidth : videoWidth,
                (flags & 4096) != 0 ? s.videoHeight : videoHeight, s.pollingEnabled,
                (flags & 16384) != 0 ? s.hasSubtitles : hasSubtitles, (flags & 32768) != 0 ? s.subtitlesShown : subtitlesShown,
                (flags & 65536) != 0 ? s.cues : cues, (flags & 131072) != 0 ? s.progress : progress);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressUiState)) return false;
        ProgressUiState s = (ProgressUiState) o;
        // Primitive fields are compared first, then the references through Objects.equals, which
        // counts two nulls as equal.
        return ended == s.ended && previousIndex == s.previousIndex && currentIndex == s.currentIndex && loading == s.loading
                && playing == s.playing && buffering == s.buffering && positionMs == s.positionMs && durationMs == s.durationMs
                && videoWidth == s.videoWidth && videoHeight == s.videoHeight && pollingEnabled == s.pollingEnabled
                && hasSubtitles == s.hasSubtitles && subtitlesShown == s.subtitlesShown && java.util.Objects.equals(items, s.items)
                && java.util.Objects.equals(message, s.message) && java.util.Objects.equals(title, s.title)
                && java.util.Objects.equals(cues, s.cues) && java.util.Objects.equals(progress, s.progress);
    }

    @Override
    public int hashCode() {
        // Only nine of the eighteen fields feed the hash; states that differ in the others, such
        // as ended or videoWidth, still collide but stay consistent with equals.
        return java.util.Objects.hash(items, currentIndex, message, playing, buffering, positionMs, durationMs, cues, progress);
    }
}

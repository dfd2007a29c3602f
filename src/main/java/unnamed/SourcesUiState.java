/*
 * Immutable snapshot of the sources screen: title details, rows, torrents, language list, flags
 * for download queuing, searching and update-required, and optional error, preferred voice and
 * notice text. The no-argument constructor gives the starting state: empty lists, searching true,
 * everything else null or false. copy builds a changed instance from a bit mask, and equals,
 * hashCode and toString cover all ten fields in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SourcesUiState {
    public final TitleDetails details;
    public final List<ScreenItem> rows;
    public final List<TorrentSource> torrents;
    /**
     * True while a torrent download is being queued.
     */
    public final boolean queuingDownload;
    public final List<String> languages;
    public final boolean searching;
    /**
     * Null when there is no error to show.
     */
    public final String error;
    public final String preferredVoice;
    public final String notice;
    public final boolean updateRequired;

    public SourcesUiState() {
        // Starts with searching set, so the screen opens in its searching state before any rows
        // arrive.
        this(null, EmptyList.INSTANCE, EmptyList.INSTANCE, false, EmptyList.INSTANCE, true, null, null, null, false);
    }

    public SourcesUiState(TitleDetails screenSession, List<ScreenItem> list, List<TorrentSource> list2, boolean z, List<String> list3, boolean z2, String str, String str2, String str3, boolean z3) {
        this.details = screenSession;
        this.rows = list;
        this.torrents = list2;
        this.queuingDownload = z;
        this.languages = list3;
        this.searching = z2;
        this.error = str;
        this.preferredVoice = str2;
        this.notice = str3;
        this.updateRequired = z3;
    }

    // Each bit of the mask keeps the current value of the matching field; updateRequired is otherwise set to true.
    public static SourcesUiState copy(SourcesUiState sourcesUiState, TitleDetails screenSession, List list, ArrayList arrayList, boolean z, List list2, boolean z2, String str, String str2, String str3, int i) {
        // For example, mask 1023 - 64 = 959 keeps every field except error, which becomes str; the
        // other arguments are then ignored.
        TitleDetails screenSession2 = (i & 1) != 0 ? sourcesUiState.details : screenSession;
        List list3 = (i & 2) != 0 ? sourcesUiState.rows : list;
        List list4 = (i & 4) != 0 ? sourcesUiState.torrents : arrayList;
        boolean z3 = (i & 8) != 0 ? sourcesUiState.queuingDownload : z;
        List list5 = (i & 16) != 0 ? sourcesUiState.languages : list2;
        boolean z4 = (i & 32) != 0 ? sourcesUiState.searching : z2;
        String str4 = (i & 64) != 0 ? sourcesUiState.error : str;
        String str5 = (i & 128) != 0 ? sourcesUiState.preferredVoice : str2;
        String str6 = (i & 256) != 0 ? sourcesUiState.notice : str3;
        // No parameter exists for updateRequired, so a caller can only keep it or force it to
        // true.
        boolean z5 = (i & 512) != 0 ? sourcesUiState.updateRequired : true;
        return new SourcesUiState(screenSession2, list3, list4, z3, list5, z4, str4, str5, str6, z5);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourcesUiState)) {
            return false;
        }
        SourcesUiState sourcesUiState = (SourcesUiState) obj;
        // Fields are compared in declaration order and the && chain stops at the first mismatch.
        return ObjectsUtil.areEqual(this.details, sourcesUiState.details) && ObjectsUtil.areEqual(this.rows, sourcesUiState.rows) && ObjectsUtil.areEqual(this.torrents, sourcesUiState.torrents) && this.queuingDownload == sourcesUiState.queuingDownload && ObjectsUtil.areEqual(this.languages, sourcesUiState.languages) && this.searching == sourcesUiState.searching && ObjectsUtil.areEqual(this.error, sourcesUiState.error) && ObjectsUtil.areEqual(this.preferredVoice, sourcesUiState.preferredVoice) && ObjectsUtil.areEqual(this.notice, sourcesUiState.notice) && this.updateRequired == sourcesUiState.updateRequired;
    }

    @Override
    public final int hashCode() {
        TitleDetails screenSession = this.details;
        // Folds the fields in declaration order with multiplier 31 through FormatUtils helpers; a
        // null details contributes 0.
        int result = FormatUtils.hashBoolean(FormatUtils.hashList(FormatUtils.hashBoolean(FormatUtils.hashList(FormatUtils.hashList((screenSession == null ? 0 : screenSession.hashCode()) * 31, 31, this.rows), 31, this.torrents), 31, this.queuingDownload), 31, this.languages), 31, this.searching);
        String str = this.error;
        // Null strings contribute 0, matching equals, so equal states always hash equally.
        int errorHash = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.preferredVoice;
        int voiceHash = (errorHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.notice;
        return Boolean.hashCode(this.updateRequired) + ((voiceHash + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SourcesUiState(details=");
        sb.append(this.details);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", torrents=");
        sb.append(this.torrents);
        sb.append(", queuingDownload=");
        sb.append(this.queuingDownload);
        sb.append(", languages=");
        sb.append(this.languages);
        sb.append(", searching=");
        sb.append(this.searching);
        sb.append(", error=");
        // The error value, the preferred-voice label and value and the notice label go to
        // appendFields in that order; the notice value follows on the next line.
        StringBuilderUtils.appendFields(sb, this.error, ", preferredVoice=", this.preferredVoice, ", notice=");
        return sb.append(this.notice).append(", updateRequired=").append(this.updateRequired).append(")").toString();
    }
}

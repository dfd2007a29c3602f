// The app's classes that TorrentSessionTask's kinds name and the tree does not hold (their screens
// are not in it; nothing makes those kinds): a year-range chip (kind 2), a subtitle picker (6), the
// settings toggles' coroutine (13, 14), a vote holder, its counts and save (18), the update
// screen's states (the default kind) (the live-TV channel switch's pieces are LiveTvChannels.kt).
package unnamed;

/** A catalogue filter chip: a range of years. */
final class NamedItem {
    public final Integer primary;
    public final Integer secondary;

    NamedItem(Integer primary, Integer secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}

/** A player's subtitle picker: its state, the track remembered while subtitles are off, and the choice. */
abstract class TrackPicker {
    public kotlinx.coroutines.flow.StateFlow stateFlow;
    public TrackSelection selected;

    abstract void applySelection(TrackSelection selection);
}

/** SettingsModel's two switches (kinds 0 and 1); which settings they are is not in the tree. */
final class SettingToggleCoroutine implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsModel viewModel;
    public final boolean checked;
    public final byte kind;

    SettingToggleCoroutine(SettingsModel viewModel, boolean checked, Object completion, byte kind) {
        this.viewModel = viewModel;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("SettingToggleCoroutine kind " + kind + ": its body is not in the tree");
    }
}

/** A title's votes holder: its state and the running save. */
abstract class ConnectionHolder extends BaseViewModel {
    public ij4 stateFlow;
    public ConnectionSource connection;
}

/** A title's vote counts: this user's vote (1, -1 or 0), the likes, the dislikes and a score. */
final class VoteCount {
    public final int vote;
    public final int upVotes;
    public final int downVotes;
    public final Double score;

    VoteCount(int vote, int upVotes, int downVotes, Double score) {
        this.vote = vote;
        this.upVotes = upVotes;
        this.downVotes = downVotes;
        this.score = score;
    }

    /** The counts of a TitleVote (which carries no score). */
    static VoteCount of(TitleVote votes) {
        return votes == null ? null : new VoteCount(votes.getVote(), votes.getLikes(), votes.getDislikes(), null);
    }
}

/** Saves a vote (kind 18 launches it with the counts before the vote). */
final class VoteSaveCoroutine implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    VoteSaveCoroutine(ConnectionHolder holder, int vote, VoteCount previous, Object completion) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("VoteSaveCoroutine: its body is not in the tree");
    }
}

/** The update screen while it checks. */
final class LoadingState {
}

/** The update screen with a download under way. */
final class UpdatePending {
    public final ReleaseInfo request;

    UpdatePending(ReleaseInfo request) {
        this.request = request;
    }
}


/*
 * Holds an immutable pair of vote counts and a notice text, both nullable, compared and hashed by
 * value.
 */
package unnamed;

public final class VoteUiState {
    public final TitleVote votes;
    public final String notice;

    public VoteUiState(TitleVote voteCounts, String string) {
        this.votes = voteCounts;
        this.notice = string;
    }

    /** With counts in TorrentSessionTask kind 18's form. */
    public VoteUiState(VoteCount counts, String notice) {
        // Converts a VoteCount field by field into a TitleVote; a null counts argument gives null
        // votes.
        this(counts == null ? null : new TitleVote(counts.upVotes, counts.downVotes, counts.vote), notice);
    }

    /**
     * Each set bit in mask keeps a field from heightVariant instead of the argument: bit 1 for
     * votes, bit 2 for notice. Example: mask 2 gives the new likes with the old notice, and mask 3
     * gives an exact copy.
     */
    public static VoteUiState copy(VoteUiState heightVariant, TitleVote likes, String note, int mask) {
        if ((mask & 1) != 0) {
            likes = heightVariant.votes;
        }
        if ((mask & 2) != 0) {
            note = heightVariant.notice;
        }
        return new VoteUiState(likes, note);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VoteUiState)) {
            return false;
        }
        VoteUiState other = (VoteUiState) object;
        if (!ObjectsUtil.equal(this.votes, other.votes)) {
            return false;
        }
        return ObjectsUtil.equal(this.notice, other.notice);
    }

    @Override
    public int hashCode() {
        // Computes 31 times the votes hash plus the notice hash, counting null as 0, so two null
        // fields give 0.
        TitleVote voteCounts = this.votes;
        int n = 0;
        int n2 = voteCounts == null ? 0 : voteCounts.hashCode();
        int n3 = n2 * 31;
        String string = this.notice;
        if (string != null) {
            n = string.hashCode();
        }
        return n3 + n;
    }

    @Override
    public String toString() {
        return "VoteUiState(votes=" + this.votes + ", notice=" + this.notice + ')';
    }
}

package unnamed;

/**
 * Watch progress of one episode for library sync: the title (kpId), season and episode, position
 * and duration, and how long ago it was recorded.
 */
public final class EpisodeSync {
    public final long kpId;
    public final int season;
    public final int episode;
    public final long positionMs;
    public final long durationMs;
    public final long ageMs;

    /**
     * Deserialization constructor. seen has bit n for element n (kpId, season, episode,
     * positionMs, durationMs, ageMs); the first three are required, and an absent optional one
     * arrives as 0, its default.
     */
    public EpisodeSync(int seen, long kpId, int season, int episode, long positionMs, long durationMs, long ageMs) {
        if ((seen & 7) != 7) {
            ExceptionsUtil.throwMissingFields(seen, 7, EpisodeSyncSerializer.INSTANCE.getDescriptor());
        }
        this.kpId = kpId;
        this.season = season;
        this.episode = episode;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.ageMs = ageMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EpisodeSync)) {
            return false;
        }
        EpisodeSync that = (EpisodeSync) other;
        return this.kpId == that.kpId && this.season == that.season && this.episode == that.episode
                && this.positionMs == that.positionMs && this.durationMs == that.durationMs && this.ageMs == that.ageMs;
    }

    @Override
    public final int hashCode() {
        int result = FormatUtils.hashInt(this.episode, FormatUtils.hashInt(this.season, Long.hashCode(this.kpId) * 31, 31), 31);
        return Long.hashCode(this.ageMs) + FormatUtils.hashLong(FormatUtils.hashLong(result, 31, this.positionMs), 31, this.durationMs);
    }

    @Override
    public final String toString() {
        return "EpisodeSync(kpId=" + this.kpId + ", season=" + this.season + ", episode=" + this.episode + ", positionMs="
                + this.positionMs + ", durationMs=" + this.durationMs + ", ageMs=" + this.ageMs + ")";
    }
}

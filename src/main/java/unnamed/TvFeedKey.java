/*
 * Value key of a required channel id and an optional feed id. equals and hashCode both use both
 * fields, and toString prints them through FormatUtils.format.
 */
package unnamed;

public final class TvFeedKey {
    public final String channelId;
    public final String feedId;

    public TvFeedKey(String channelId, String feedId) {
        // A null channelId throws here; feedId may be null.
        channelId.getClass();
        this.channelId = channelId;
        this.feedId = feedId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvFeedKey)) {
            return false;
        }
        TvFeedKey tvFeedKey = (TvFeedKey) obj;
        if (ObjectsUtil.equal(this.channelId, tvFeedKey.channelId) && ObjectsUtil.equal(this.feedId, tvFeedKey.feedId)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int iHashCode = this.channelId.hashCode() * 31;
        String str = this.feedId;
        // A null feedId adds 0, so ("a", null) hashes to "a".hashCode() * 31.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return FormatUtils.format("TvFeedKey(channelId=", this.channelId, ", feedId=", this.feedId, ")");
    }
}

package unnamed;

import java.util.List;

/**
 * How a live channel's stream is resolved: the page to open, its referer, the pattern the stream
 * URL matches, whether the page URL is the stream itself, an optional session value and extra
 * steps.
 */
public final class SourceInfo {
    /** The stream pattern when none is given: an HLS playlist URL. */
    public static final String DEFAULT_STREAM = "\\.m3u8(\\?|$)";
    /** One slot per element: only steps has a serializer of its own. */
    public static final LazyValue[] $childSerializers = {null, null, null, null, null, LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerFactory((byte) 2))};
    public final String pageUrl;
    public final String referer;
    public final String stream;
    public final boolean direct;
    public final String session;
    public final List steps;

    /**
     * Deserialization constructor. mask has bit n for element n (pageUrl, referer, stream, direct,
     * session, steps); pageUrl is required, and each absent optional element takes its default.
     */
    public SourceInfo(int mask, String pageUrl, String referer, String stream, boolean direct, String session, List steps) {
        if ((mask & 1) != 1) {
            ExceptionsUtil.throwMissingFields(mask, 1, LiveResolverSerializer.INSTANCE.e());
        }
        this.pageUrl = pageUrl;
        this.referer = (mask & 2) == 0 ? null : referer;
        this.stream = (mask & 4) == 0 ? DEFAULT_STREAM : stream;
        this.direct = (mask & 8) != 0 && direct;
        this.session = (mask & 16) == 0 ? null : session;
        this.steps = (mask & 32) == 0 ? e31.a : steps;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SourceInfo)) {
            return false;
        }
        SourceInfo that = (SourceInfo) other;
        return this.pageUrl.equals(that.pageUrl) && ObjectsUtil.equal(this.referer, that.referer) && this.stream.equals(that.stream)
                && this.direct == that.direct && ObjectsUtil.equal(this.session, that.session) && this.steps.equals(that.steps);
    }

    @Override
    public final int hashCode() {
        int result = (this.pageUrl.hashCode() * 31 + (this.referer == null ? 0 : this.referer.hashCode())) * 31;
        result = FormatUtils.hashBoolean(FormatUtils.hashString(this.stream, result, 31), 31, this.direct);
        return this.steps.hashCode() + (result + (this.session == null ? 0 : this.session.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "SourceInfo(pageUrl=" + this.pageUrl + ", referer=" + this.referer + ", stream=" + this.stream + ", direct="
                + this.direct + ", session=" + this.session + ", steps=" + this.steps + ")";
    }
}

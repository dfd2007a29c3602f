/*
 * Wraps a payload together with a content type and a Content-Length value taken from a request's
 * headers. kind records which of the two constructors was used, but a() and b() return the same
 * fields for either kind.
 */
package unnamed;

public final class SizedBody extends k63 {
    public final byte kind;
    public final ne0 contentType;
    public final Long contentLength;
    public final Object payload;

    public SizedBody(hd3 request, ne0 mediaType, Object payload) {
        super();
        this.kind = 0;
        this.payload = payload;
        // The request's a field is cast to ys1, and its c field supplies the header. A
        // Content-Length that is not numeric makes Long.valueOf throw, and a missing header leaves
        // the length null.
        String firstHeader = ((ys1) request.a).c.j("Content-Length");
        this.contentLength = firstHeader != null ? Long.valueOf(firstHeader) : null;
        // A null media type is replaced with he0.b, so b() never returns null on that account.
        this.contentType = mediaType == null ? he0.b : mediaType;
    }

    @Override
    public final Long a() {
        switch (this.kind) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }

    @Override
    public final ne0 b() {
        switch (this.kind) {
            case 0:
                return this.contentType;
            default:
                return this.contentType;
        }
    }

    /**
     * This works like the first constructor but reads the header directly from the given ys1, and
     * it marks kind as 1.
     */
    public SizedBody(ys1 requestBuilder, ne0 mediaType, Object payload) {
        super();
        this.kind = 1;
        this.payload = payload;
        String firstHeader = requestBuilder.c.j("Content-Length");
        this.contentLength = firstHeader != null ? Long.valueOf(firstHeader) : null;
        this.contentType = mediaType == null ? he0.b : mediaType;
    }
}

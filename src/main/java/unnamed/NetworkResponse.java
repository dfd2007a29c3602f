/*
 * Immutable response value holding a status code, request and response times, headers, an optional
 * body and a delegate object. equals and toString cover all six fields, and hashCode mixes them
 * with the multiplier 31.
 */
package unnamed;

public final class NetworkResponse {
    public final int code;
    public final long requestMillis;
    public final long responseMillis;
    public final ResponseHeaders headers;
    public final ResponsePayload body;
    public final Object delegate;

    public NetworkResponse(final int code, final long requestMillis, final long responseMillis, final ResponseHeaders headers,
                           final ResponsePayload body, final Object delegate) {
        this.code = code;
        this.requestMillis = requestMillis;
        this.responseMillis = responseMillis;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    @Override // java.lang.Object
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkResponse)) {
            return false;
        }
        final NetworkResponse networkResponse = (NetworkResponse) obj;
        // ObjectsUtil.equal handles the object fields, so body and delegate match when both are
        // null.
        if (this.code == networkResponse.code && this.requestMillis == networkResponse.requestMillis && this.responseMillis == networkResponse.responseMillis && ObjectsUtil.equal(this.headers, networkResponse.headers) && ObjectsUtil.equal(this.body, networkResponse.body) && ObjectsUtil.equal(this.delegate, networkResponse.delegate)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // code * 31 is combined with requestMillis, then that result with responseMillis, each
        // step going through FormatUtils.combine with factor 31.
        final int combined = FormatUtils.combine(FormatUtils.combine(this.code * 31, 31, this.requestMillis), 31, this.responseMillis);
        // headers is dereferenced here, so hashCode throws on null headers; the hash uses
        // headers.entries rather than the headers object.
        final int iHashCode = (this.headers.entries.hashCode() + combined) * 31;
        final ResponsePayload responseBody = this.body;
        // A null body or delegate contributes 0; a non-null body contributes its content's hash.
        int iHashCode2 = (iHashCode + (responseBody == null ? 0 : responseBody.content.hashCode())) * 31;
        final Object obj = this.delegate;
        return iHashCode2 + (obj != null ? obj.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NetworkResponse(code=" + this.code + ", requestMillis=" + this.requestMillis + ", responseMillis=" + this.responseMillis + ", headers=" + this.headers + ", body=" + this.body + ", delegate=" + this.delegate + ")";
    }
}

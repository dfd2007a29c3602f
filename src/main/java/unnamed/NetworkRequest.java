/*
 * Request description of URL, method, headers and extras, compared by value.
 */
package unnamed;

public final class NetworkRequest {
    public final String url;
    public final String method;
    public final o03 headers;
    public final l81 extras;

    public NetworkRequest(String url, String method, o03 headers, l81 extras) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // The body is always printed as null, since the class holds no body field.
        return "NetworkRequest(url=" + url + ", method=" + method + ", headers=" + headers + ", body=null, extras=" + extras + ")";
    }

    @Override
    public final int hashCode() {
        // Combines url, method and the a fields of headers and extras using multipliers 31 and
        // 961. url must be non-null here and in equals.
        return this.extras.a.hashCode() + ((this.headers.a.hashCode() + uz1.g(method, url.hashCode() * 31, 31)) * 961);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof NetworkRequest)) {
            return false;
        }

        NetworkRequest networkRequest = (NetworkRequest) object;
        if (!url.equals(networkRequest.url)) {
            return false;
        }

        if (!e12.i(method, networkRequest.method)) {
            return false;
        }

        if (!headers.equals(networkRequest.headers)) {
            return false;
        }

        return e12.i(extras, networkRequest.extras);
    }
}

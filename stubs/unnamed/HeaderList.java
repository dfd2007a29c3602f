// Stand-in for okhttp's Headers (okhttp3.Headers) under the renamed name HeaderList: it holds the
// real headers and hands on to them.
package unnamed;

import java.util.List;

public final class HeaderList {
    public final okhttp3.Headers headers;

    public HeaderList(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    /** Every value of the named header, in order; empty when it is absent. */
    public List<String> valuesOf(String name) {
        return headers.values(name);
    }
}

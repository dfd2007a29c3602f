// Stand-in for ktor's HttpMessage.contentType() under the renamed name ResponseHeaders; an
// instance is coil3's NetworkHeaders, its entries the header map.
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpMessagePropertiesKt;

public final class ResponseHeaders {
    public final java.util.Map entries;

    public ResponseHeaders(java.util.Map entries) {
        this.entries = entries;
    }

    /** The message's Content-Type, or null when it has none. */
    public static ContentType contentTypeOf(HttpMessage message) {
        return HttpMessagePropertiesKt.contentType(message);
    }
}

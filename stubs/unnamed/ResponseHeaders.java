// Stand-in for ktor's HttpMessage.contentType() under the renamed name ResponseHeaders.
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.HttpMessage;
import io.ktor.http.HttpMessagePropertiesKt;

public final class ResponseHeaders {
    /** The message's Content-Type, or null when it has none. */
    public static ContentType contentTypeOf(HttpMessage message) {
        return HttpMessagePropertiesKt.contentType(message);
    }
}

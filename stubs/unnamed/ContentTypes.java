// Stand-in for ktor's ContentType.charset() under the renamed name ContentTypes.
package unnamed;

import io.ktor.http.ContentType;
import io.ktor.http.ContentTypesKt;

import java.nio.charset.Charset;

public final class ContentTypes {
    /** The type's charset parameter, or null when it names none. */
    public static Charset charsetOf(ContentType type) {
        return ContentTypesKt.charset(type);
    }
}

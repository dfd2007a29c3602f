// Stand-in for ktor ContentNegotiationConfig's ConverterRegistration under the renamed name
// Registration: a converter, the content type it sends, and the matcher for the content types it
// reads.
package unnamed;

import io.ktor.http.ContentTypeMatcher;
import io.ktor.serialization.ContentConverter;

public final class Registration {
    public final ContentConverter converter;
    public final Object contentTypeToSend;
    public final ContentTypeMatcher contentTypeMatcher;

    public Registration(ContentConverter converter, Object contentTypeToSend, ContentTypeMatcher contentTypeMatcher) {
        this.converter = converter;
        this.contentTypeToSend = contentTypeToSend;
        this.contentTypeMatcher = contentTypeMatcher;
    }
}

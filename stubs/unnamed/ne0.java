// Stand-in for ktor's ContentType (io.ktor.http.ContentType) under the renamed name ne0: it holds
// the real content type.
package unnamed;

import io.ktor.http.ContentType;

public final class ne0 {
    public final ContentType type;

    public ne0(ContentType type) {
        this.type = type;
    }
}

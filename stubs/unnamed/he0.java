// Stand-in for ktor's ContentType.Application under the renamed name he0: b is
// application/octet-stream.
package unnamed;

import io.ktor.http.ContentType;

public final class he0 {
    public static final ne0 b = new ne0(ContentType.Application.INSTANCE.getOctetStream());
}

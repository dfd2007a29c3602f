// Stand-in for kotlin's Charsets.UTF_8, the charset ktor reads a body with when the response names
// none, under the renamed name DefaultCharset.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DefaultCharset {
    public static final Charset value = StandardCharsets.UTF_8;
}

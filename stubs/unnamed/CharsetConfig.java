// Stand-in for ktor's HttpPlainTextConfig (final in ktor, so wrapped) under the renamed name
// CharsetConfig: the registered charsets, their qualities and the response fallback.
package unnamed;

import io.ktor.client.plugins.HttpPlainTextConfig;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CharsetConfig {
    public final LinkedHashMap charsetQuality;
    public final LinkedHashSet charsets;
    public final Charset responseCharsetFallback;

    public CharsetConfig(HttpPlainTextConfig config) {
        this.charsetQuality = new LinkedHashMap(config.getCharsetQuality$ktor_client_core());
        this.charsets = new LinkedHashSet(config.getCharsets$ktor_client_core());
        this.responseCharsetFallback = config.getResponseCharsetFallback();
    }
}

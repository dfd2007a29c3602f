// Stand-in for kotlin.text.Charsets under the renamed name TextCharsets; DEFAULT is UTF-8, the
// charset ktor's plain-text plugin treats as the default.
package unnamed;

import java.nio.charset.Charset;

public final class TextCharsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset DEFAULT = UTF_8;

    private TextCharsets() {
    }
}

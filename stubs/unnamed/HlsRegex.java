// Stand-in for kotlin.text.Regex under the renamed name HlsRegex: it holds the real regex.
package unnamed;

import kotlin.text.Regex;

public final class HlsRegex {
    public final Regex regex;

    public HlsRegex(String pattern) {
        this.regex = new Regex(pattern);
    }
}

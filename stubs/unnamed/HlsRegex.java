// Stand-in for kotlin.text.Regex under the renamed name HlsRegex: it holds the real regex;
// find is Regex.find, its match as the renamed RegexMatch.
package unnamed;

import kotlin.text.Regex;

public final class HlsRegex {
    public final Regex regex;

    public HlsRegex(String pattern) {
        this.regex = new Regex(pattern);
    }

    public static RegexMatch find(kotlin.text.Regex regex, CharSequence input) {
        kotlin.text.MatchResult match = regex.find(input, 0);
        return match == null ? null : new RegexMatch(match);
    }

    public boolean matches(String input) {
        return regex.matches(input);
    }
}

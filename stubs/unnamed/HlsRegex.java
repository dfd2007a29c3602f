// Stand-in for kotlin.text.Regex under the renamed name HlsRegex: it holds the real regex;
// find is Regex.find, its match as the renamed RegexMatch; findAll is Regex.findAll.
package unnamed;

import kotlin.text.Regex;

public final class HlsRegex {
    public final Regex regex;

    public HlsRegex(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** With java.util.regex flags (0: none). */
    public HlsRegex(String pattern, int flags) {
        this.regex = new Regex(java.util.regex.Pattern.compile(pattern, flags));
    }

    public boolean containsMatchIn(CharSequence input) {
        return regex.containsMatchIn(input);
    }

    public static kotlin.sequences.Sequence<kotlin.text.MatchResult> findAll(kotlin.text.Regex regex, CharSequence input) {
        return regex.findAll(input, 0);
    }

    public static RegexMatch find(kotlin.text.Regex regex, CharSequence input) {
        kotlin.text.MatchResult match = regex.find(input, 0);
        return match == null ? null : new RegexMatch(match);
    }

    public boolean matches(String input) {
        return regex.matches(input);
    }

    public static RegexMatch find(HlsRegex regex, CharSequence input) {
        return find(regex.regex, input);
    }

    /** findAll: the matches in order. */
    public static MatchSequence findAll(HlsRegex regex, CharSequence input) {
        return new MatchSequence(regex.regex.findAll(input, 0));
    }

    /** A URL's origin (scheme://host[:port]), or null when it has none; the Origin header's value. */
    public static String originOf(String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) return null;
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
    }
}

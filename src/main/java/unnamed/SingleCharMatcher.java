/*
 * Matches exactly one char and prints itself as a CharMatcher.is call that shows that char as a
 * unicode escape.
 */
package unnamed;

public final class SingleCharMatcher extends BaseCharMatcher {
    public final char match;

    public SingleCharMatcher(char c) {
        this.match = c;
    }

    @Override // unnamed.BaseCharMatcher
    public final boolean matches(char c) {
        return c == this.match;
    }

    // Prints the character as a four-digit unicode escape.
    @Override
    public final String toString() {
        char[] hexDigits = "0123456789ABCDEF".toCharArray();
        char[] escaped = {'\\', 'u', 0, 0, 0, 0};
        char c = this.match;
        for (int i = 5; i >= 2; i--) {
            escaped[i] = hexDigits[c & 15];
            c = (char) (c >> 4);
        }
        return "CharMatcher.is('" + String.copyValueOf(escaped) + "')";
    }
}

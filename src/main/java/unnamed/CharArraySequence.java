/*
 * Presents a char array as a CharSequence whose visible length is the public length field, which
 * starts at the whole array.
 */
package unnamed;

// a tiny CharSequence wrapper over a char[] buffer without copying.
public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    public int length;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override
    public char charAt(int index) {
        // Reads the array directly, so the index is bounded by the array, not by length.
        return this.chars[index];
    }

    @Override
    public int length() {
        return this.length;
    }

    @Override
    public CharSequence subSequence(int startIndex, int endIndex) {
        // Clamps only the end to length; the start is passed through unchanged.
        int end = Math.min(endIndex, this.length);
        return StringUtils.fromChars(this.chars, startIndex, end);
    }

    @Override
    public String toString() {
        int len = this.length;
        return StringUtils.fromChars(this.chars, 0, Math.min(len, len));
    }
}

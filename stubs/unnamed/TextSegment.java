// Stand-in for androidx.compose.ui.text.AnnotatedString under the renamed name TextSegment: its text
// (no styles kept).
package unnamed;

public class TextSegment implements CharSequence {
    public final String text;
    /** The same text under the name the offset checks read. */
    public final String content;

    public TextSegment(String text) {
        this.text = text;
        this.content = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return text.subSequence(start, end);
    }

    @Override
    public String toString() {
        return text;
    }
}

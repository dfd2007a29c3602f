// Stand-in for androidx.compose.ui.text.input.TextFieldValue under the renamed name AnnotatedText:
// its text and selection (start in the high 32 bits, end in the low).
package unnamed;

public class AnnotatedText {
    public final TextSegment annotatedString;
    public final long selection;
    /** The text and selection under TorrentSessionTask kind 17's names. */
    public final TextSegment text;
    public final long range;

    /** TextFieldValue(text, selection) with the composition left out (mask 4). */
    public AnnotatedText(int defaultsMask, long selection, String text) {
        this.annotatedString = new TextSegment(text);
        this.selection = selection;
        this.text = annotatedString;
        this.range = selection;
    }

    /** copy(text, selection) (mask bit 1 keeps the text, 2 the selection; 4 is the composition). */
    public static AnnotatedText withSegment(AnnotatedText value, TextSegment text, long selection, int mask) {
        return new AnnotatedText(4, (mask & 2) != 0 ? value.selection : selection, ((mask & 1) != 0 ? value.annotatedString : text).toString());
    }
}

// Stand-in for androidx.compose.ui.text.input.TextFieldValue under the renamed name AnnotatedText:
// its text and selection (start in the high 32 bits, end in the low).
package unnamed;

public class AnnotatedText {
    public final TextSegment annotatedString;
    public final long selection;

    /** TextFieldValue(text, selection) with the composition left out (mask 4). */
    public AnnotatedText(int defaultsMask, long selection, String text) {
        this.annotatedString = new TextSegment(text);
        this.selection = selection;
    }
}

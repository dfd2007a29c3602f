// Stand-in for androidx.compose.ui.text.input.CommitTextCommand (renamed Selection): the text and
// the new cursor position.
package unnamed;

public final class Selection implements d21 {
    public final TextSegment text;
    public final int newCursorPosition;

    public Selection(TextSegment text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    public Selection(String text, int newCursorPosition) {
        this(new TextSegment(text), newCursorPosition);
    }
}

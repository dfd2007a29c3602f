// Stand-in for a text field's legacy state (renamed Editor): the autofill and focus flags, its layout,
// edit processor (spanned) and value observer, and its current suggestion.
package unnamed;

public class Editor {
    public final SnapshotMutableState autofillPending = new SnapshotMutableState(Boolean.FALSE);
    public final SnapshotMutableState focusPending = new SnapshotMutableState(Boolean.FALSE);
    public TextLayout textLayout;
    public sy1 spanned;
    public Observer observer;
    public Suggestion suggestion;

    public Suggestion currentSuggestion() {
        return suggestion;
    }
}

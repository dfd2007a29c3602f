// Stand-in for a text field's semantics state (renamed TextFieldController): its editor, whether it is
// enabled, and its value; updateText replaces the text (caret at the end) when the field is enabled.
package unnamed;

public class TextFieldController {
    public Editor editor;
    public boolean enabled;
    public AnnotatedText annotatedText;

    public static void updateText(Editor editor, String text, boolean enabled) {
        if (enabled) {
            editor.observer.accept(new AnnotatedText(4, RangePacker.pack(text.length(), text.length()), text));
        }
    }
}

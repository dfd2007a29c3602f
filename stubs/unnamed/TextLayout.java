// Stand-in for a text field's input session (renamed TextLayout): setText hands it a new value.
package unnamed;

public interface TextLayout {
    void setText(Object oldValue, AnnotatedText newValue);
}

// Stand-in for a text field's onValueChange (renamed Observer).
package unnamed;

public interface Observer {
    void accept(AnnotatedText value);
}

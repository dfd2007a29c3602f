// Stand-in for a text field's current suggestion (renamed Suggestion): its text.
package unnamed;

public class Suggestion {
    public Object text;
}

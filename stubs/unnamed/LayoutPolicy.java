// Stand-in for androidx.compose.ui.layout.MeasurePolicy (renamed LayoutPolicy): kept on the node by
// name (Box, Row, Column); the stand-in measures nothing.
package unnamed;

public class LayoutPolicy {
    public final String name;

    public LayoutPolicy(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

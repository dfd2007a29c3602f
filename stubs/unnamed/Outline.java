// Stand-in for androidx.compose.ui.graphics.Outline (renamed Outline; a type only here), and for
// ktor's ContentType.parse under the same renamed name (MultiplexFunction kind 23).
package unnamed;

public abstract class Outline {
    static ContentType parseType(String text) {
        throw new UnsupportedOperationException("ContentType.parse: the tree does not hold its body");
    }
}

// Stand-in for androidx.compose.foundation.layout.CrossAxisAlignment under the obfuscated name da0:
// n places a child of the given size in the space.
package unnamed;

public abstract class da0 {
    public abstract int n(int size, int space, t62 layoutDirection);
}

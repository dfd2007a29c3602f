// Stand-in for androidx.compose.ui.node.OwnerScope under the obfuscated name f73: B is isValidOwnerScope.
package unnamed;

public interface f73 {
    boolean B();
}

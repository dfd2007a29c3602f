// Stand-in for androidx.compose.ui.node.Owner under the obfuscated name e73 (AndroidOwner is one).
package unnamed;

public interface e73 {
}

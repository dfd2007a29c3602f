// Stand-in for androidx.compose.ui.Alignment.Horizontal under the obfuscated name gp: a HorizontalAlignment.
package unnamed;

public interface gp extends HorizontalAlignment {
}

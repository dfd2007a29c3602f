// Stand-in for androidx.compose.ui.text.input.EditCommand under the obfuscated name d21.
package unnamed;

public interface d21 {
}

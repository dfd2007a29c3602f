// Stand-in for androidx.compose.ui.text.font.FontWeight.Companion under the obfuscated name yf1: q is
// the weight that marks the current entry of the player's quality menu.
package unnamed;

final class yf1 {
    static final FontWeight q = FontWeight.Bold;
}

// Stand-in for androidx.compose.ui.geometry.Rect (obfuscated tr3): passed along only.
package unnamed;

public final class tr3 {
}

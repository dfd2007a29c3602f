// Stand-in for androidx.compose.foundation.gestures.Orientation under the obfuscated name e63.
package unnamed;

public enum e63 {
    Vertical,
    Horizontal
}

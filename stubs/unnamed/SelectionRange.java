// Stand-in for androidx.compose.ui.text.TextRange's companion (renamed SelectionRange; flags is read, unused).
package unnamed;

public final class SelectionRange {
    public static int flags;
}

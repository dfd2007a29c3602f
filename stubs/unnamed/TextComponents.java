// Stand-in for androidx.compose.material3.TextKt.Text under the renamed TextComponents: see TextComposables.
package unnamed;

public final class TextComponents extends TextComposables {
    private TextComponents() {
    }
}

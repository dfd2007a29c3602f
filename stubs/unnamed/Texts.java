// Stand-in for androidx.compose.material3.TextKt.Text under the renamed Texts: see TextComposables.
package unnamed;

public final class Texts extends TextComposables {
    private Texts() {
    }
}

// Stand-in for androidx.compose.material3.TextKt.Text under the renamed TextKit: see TextComposables.
package unnamed;

public final class TextKit extends TextComposables {
    private TextKit() {
    }

    /** LocalTextStyle: the ambient text style. */
    public static final LocalProvider localStyle = new LocalProvider(() -> TypeStyle.DEFAULT, (byte) 1);
}

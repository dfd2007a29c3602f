// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope under the obfuscated name j54 (a type only here).
package unnamed;

public interface j54 {
}

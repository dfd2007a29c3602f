// Stand-in for androidx.compose.ui.semantics.ScrollAxisRange under the obfuscated name i04 (a type only here).
package unnamed;

public class i04 {
}

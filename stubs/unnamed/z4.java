// Stand-in for androidx.compose.ui.layout.AlignmentLine under the obfuscated name z4 (a type only here).
package unnamed;

public class z4 {
}

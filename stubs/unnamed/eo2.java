// Stand-in for androidx.compose.ui.layout.MeasureResult under the obfuscated name eo2 (a type only here).
package unnamed;

public interface eo2 {
}

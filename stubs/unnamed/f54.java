// Stand-in for androidx.compose.ui.semantics.SemanticsProperties under the obfuscated name f54: r
// is the key NodeApplier checks before it tells autofill a reused node is visible.
package unnamed;

public final class f54 {
    public static final Object r = new Object();
}

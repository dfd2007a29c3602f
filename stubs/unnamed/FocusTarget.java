// Stand-in for androidx.compose.ui.focus.FocusRequester under the renamed name FocusTarget. The
// plain Compose stand-in keeps no focus, so a request throws (its callers catch the failure).
package unnamed;

public final class FocusTarget {
    public static void request(FocusTarget target) {
        throw new UnsupportedOperationException("the Compose stand-in keeps no focus");
    }
}

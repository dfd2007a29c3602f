// Stand-in for androidx.compose.ui.internal's state failure under the renamed name NodeErrors.fail.
package unnamed;

public final class NodeErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

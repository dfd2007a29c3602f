// Stand-in for kotlin.io.CloseableKt.closeFinally under the obfuscated name oc0.o.
package unnamed;

import java.io.Closeable;

public final class oc0 {
    private oc0() {
    }

    public static void o(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

// Stand-in for kotlin.io.CloseableKt under the renamed name CloseableUtils (closeFinally).
package unnamed;

import java.io.Closeable;

public final class CloseableUtils {
    /** rememberScrollState and verticalScroll: nothing scrolls here. */
    static Object rememberScrollState(Composer composer) {
        return null;
    }

    static UiModifier verticalScroll(UiModifier modifier, Object state, boolean enabled) {
        return modifier;
    }

    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

// Stand-in for kotlin.io.CloseableKt.closeFinally under the obfuscated name oc0.o.
package unnamed;

import java.io.Closeable;

public final class oc0 {
    /** The filter dialog's reset icon and confirm label. */
    static final uh1 c = ComposeContents.text("Сбросить");
    static final uh1 d = ComposeContents.text("Применить");

    /** rememberScrollState and verticalScroll: nothing scrolls here. */
    static Object x(qi1 composer) {
        return null;
    }

    static UiModifier y(at2 modifier, Object state, boolean enabled) {
        return (UiModifier) modifier;
    }

    private oc0() {
    }

    public static void o(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}

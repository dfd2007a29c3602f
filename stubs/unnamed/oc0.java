// Stand-in for kotlin.io.CloseableKt.closeFinally under the obfuscated name oc0.o.
package unnamed;

import java.io.Closeable;

public final class oc0 {
    /** The filter dialog's reset icon and confirm label: ComposableBlockLambda's kinds 5 and 6 (in a row). */
    private static final RowScope ROW = new RowScope() {
    };
    static final uh1 c = (composer, changed) -> new ComposableBlockLambda((byte) 5).invoke(ROW, composer, 0);
    static final uh1 d = (composer, changed) -> new ComposableBlockLambda((byte) 6).invoke(ROW, composer, 0);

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

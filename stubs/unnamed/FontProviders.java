// Stand-in under the renamed name FontProviders for isSystemInDarkTheme and LaunchedEffect, and
// for kotlin.jvm.internal.TypeIntrinsics' arity check before a function cast (checkArity).
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public final class FontProviders {
    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void LaunchedEffect(Function2 block, Composer composer, Object key) {
        Effects.launchedEffect(block, composer, key);
    }

    private FontProviders() {
    }

    /** Throws ClassCastException unless function is a function of the given arity. */
    public static Object checkArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    /** Compose's Density(context), as the font variation transform takes it. */
    public static Object fromContext(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** The sources list's quality text (the app's SourcesScreen.qualityLabel). */
    public static String formatName(Object value) {
        return SourcesScreen.qualityLabel(value);
    }
}

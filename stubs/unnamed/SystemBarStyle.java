// Stand-in for androidx.activity.SystemBarStyle (auto style): transparent bars whose icons follow
// the dark mode that detectDarkMode reads from the resources.
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

import kotlin.jvm.functions.Function1;

public final class SystemBarStyle {
    public final int lightScrim = Color.TRANSPARENT;
    public final int darkScrim = Color.TRANSPARENT;
    public final Function1 detectDarkMode;

    public SystemBarStyle(Function1 detectDarkMode) {
        this.detectDarkMode = detectDarkMode;
    }

    public boolean isDark(Resources resources) {
        return (Boolean) detectDarkMode.invoke(resources);
    }
}

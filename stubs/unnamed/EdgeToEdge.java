// Stand-in for androidx.activity.EdgeToEdge.enable: the window draws behind the system bars,
// which take the styles' scrims, with light or dark icons as the styles' dark mode says.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;
import android.view.WindowInsetsController;

public final class EdgeToEdge {
    /**
     * Unlike androidx's enable, which also sets the display-cutout mode and navigation-bar
     * contrast enforcement, this stub sets only the bar colors and icon appearance.
     */
    public static void enable(Activity activity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        Resources resources = activity.getResources();
        boolean statusDark = statusBarStyle.isDark(resources);
        boolean navigationDark = navigationBarStyle.isDark(resources);
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusDark ? statusBarStyle.darkScrim : statusBarStyle.lightScrim);
        window.setNavigationBarColor(navigationDark ? navigationBarStyle.darkScrim : navigationBarStyle.lightScrim);
        WindowInsetsController controller = window.getDecorView().getWindowInsetsController();
        if (controller != null) {
            int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            controller.setSystemBarsAppearance(statusDark ? 0 : light, light);
            light = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            controller.setSystemBarsAppearance(navigationDark ? 0 : light, light);
        }
    }
}

// Stand-in for androidx.activity.compose.ComponentActivityKt.setContent (renamed ComposeHost):
// composes content into the activity's content view, reusing the root view set before.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public final class ComposeHost {
    public static void setContent(ComposeActivity activity, ComposableLambda content) {
        ComposeRootView view = rootViewOf(activity);
        if (view == null) {
            view = new ComposeRootView(activity);
            activity.setContentView(view);
        }
        view.setContent(content);
    }

    public static ComposeRootView rootViewOf(Activity activity) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent != null && parent.getChildCount() > 0 && parent.getChildAt(0) instanceof ComposeRootView) {
            return (ComposeRootView) parent.getChildAt(0);
        }
        return null;
    }

    /** The root of the activity's node tree (for tests and the start command). */
    public static UiNode rootOf(Activity activity) {
        return rootViewOf(activity).getRootNode();
    }
}

package unnamed;

import android.content.Context;

/**
 * Runs when the host activity's context becomes available, before its super.onCreate (Hilt's
 * OnContextAvailableListener of the generated activity bases). Kinds 0 and 1 are MainActivity's
 * and PlayerActivity's injection, which their DI components perform.
 */
public final class ContextAvailableListener {
    public final Object target;
    public final byte kind;

    public ContextAvailableListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onContextAvailable(Context context) {
        if (kind == 0) {
            app.videolist.phone.MainActivity activity = (app.videolist.phone.MainActivity) target;
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityComponent) activity.generatedComponent()).injectMainActivity(activity);
            }
        } else if (kind == 1) {
            app.videolist.phone.PlayerActivity activity = (app.videolist.phone.PlayerActivity) target;
            if (!activity.injected) {
                activity.injected = true;
                ((ActivityComponent) activity.generatedComponent()).injectPlayerActivity(activity);
            }
        }
    }
}

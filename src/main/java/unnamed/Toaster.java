package unnamed;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts with the application context. show may be called from any thread; the toast
 * itself is made on the main thread.
 */
public final class Toaster {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void show(String text) {
        mainHandler.post(() -> Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show());
    }
}

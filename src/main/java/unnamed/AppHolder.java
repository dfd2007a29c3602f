package unnamed;

import android.content.Context;

/** The app-update holder; AppCoroutine's default label shares a file from its context. */
public class AppHolder {
    public final Context context;

    public AppHolder(Context context) {
        this.context = context;
    }
}

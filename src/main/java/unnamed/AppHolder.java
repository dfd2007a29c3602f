package unnamed;

import android.content.Context;

/** The app-update holder; AppCoroutine's default label shares a file from its context. */
public class AppHolder {
    public final Context context;

    public AppHolder(Context context) {
        this.context = context;
    }

    /** The update screen's state (TorrentSessionTask's default kind; the screen is not in the tree). */
    public final ij4 stateFlow = StateFlowDefaults.create(null);

    public void finish() {
        throw new UnsupportedOperationException("AppHolder.finish: the update screen is not in the tree");
    }
}

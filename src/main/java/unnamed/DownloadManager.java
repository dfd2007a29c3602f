package unnamed;

import android.content.Context;

/**
 * The app's downloads (issue 17 brings their list and DownloadService's work); MainActivity loads
 * them at start.
 */
public final class DownloadManager {
    public final Context context;

    public DownloadManager(Context context) {
        this.context = context;
    }

    public void loadDownloads() {
    }
}

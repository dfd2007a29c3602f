/*
 * jlibtorrent alert listener that logs alerts to Android's debug log under the tag TorrentEngine.
 * Each line is the alert's what() followed by its message. Only the types listed in ALERT_TYPES
 * are logged.
 */
package unnamed;

import android.util.Log;

import com.frostwire.jlibtorrent.AlertListener;
import com.frostwire.jlibtorrent.alerts.Alert;
import com.frostwire.jlibtorrent.alerts.AlertType;

import java.util.ArrayList;

public final class TorrentAlertLogger implements AlertListener {
    public static final TorrentAlertLogger INSTANCE = new TorrentAlertLogger();
    public static final int[] ALERT_TYPES;

    static {
        // Eight alert types, from listen success through metadata receipt, are converted to their
        // native swig() codes. The list is then turned into the int array that types() returns.
        Iterable alertTypes = mn2.J(new AlertType[]{AlertType.LISTEN_SUCCEEDED, AlertType.LISTEN_FAILED, AlertType.DHT_BOOTSTRAP, AlertType.DHT_ERROR, AlertType.UDP_ERROR, AlertType.TRACKER_ERROR, AlertType.TRACKER_REPLY, AlertType.METADATA_RECEIVED});
        ArrayList arrayList = new ArrayList(y50.d0(alertTypes, 10));
        for (Object alertType : alertTypes) {
            arrayList.add(Integer.valueOf(((AlertType) alertType).swig()));
        }
        ALERT_TYPES = x50.J0(arrayList);
    }

    public TorrentAlertLogger() {
    }

    @Override
    public final int[] types() {
        return ALERT_TYPES;
    }

    @Override
    public final void alert(Alert<?> alert) {
        Log.d("TorrentEngine", alert.what() + ": " + alert.message());
    }
}

// Stand-in for jlibtorrent's AlertListener (its native library is not served).
package com.frostwire.jlibtorrent;

import com.frostwire.jlibtorrent.alerts.Alert;

public interface AlertListener {
    /** The alert type codes wanted, or null for all. */
    int[] types();

    void alert(Alert<?> alert);
}

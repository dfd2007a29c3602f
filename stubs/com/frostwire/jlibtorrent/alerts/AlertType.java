// Stand-in for jlibtorrent's AlertType (its native library is not served): the alert kinds the
// app listens to.
package com.frostwire.jlibtorrent.alerts;

public enum AlertType {
    LISTEN_SUCCEEDED, LISTEN_FAILED, DHT_BOOTSTRAP, DHT_ERROR, UDP_ERROR, TRACKER_ERROR, TRACKER_REPLY, METADATA_RECEIVED;

    public int swig() {
        return ordinal();
    }
}

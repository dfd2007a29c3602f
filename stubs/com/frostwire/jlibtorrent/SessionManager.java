// Stand-in for jlibtorrent's SessionManager (its native library is not served): starts and stops
// the stand-in session (swig session) and hands it the alert listeners.
package com.frostwire.jlibtorrent;

import com.frostwire.jlibtorrent.alerts.AlertType;
import com.frostwire.jlibtorrent.swig.session;
import com.frostwire.jlibtorrent.swig.torrent_handle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionManager {
    private final List<AlertListener> listeners = new CopyOnWriteArrayList<>();
    private volatile session session;
    private SettingsPack settings;

    /**
     * The logging flag is ignored in this stub; in jlibtorrent it turns on the session's log
     * alerts.
     */
    public SessionManager(boolean logging) {
    }

    public void addListener(AlertListener listener) {
        listeners.add(listener);
    }

    public void start(SessionParams params) {
        settings = params.settings;
        session = new session(listeners);
        session.post(AlertType.LISTEN_SUCCEEDED, "listening on 127.0.0.1 (stand-in, no peers but the seed folder)");
    }

    public void stop() {
        session s = session;
        session = null;
        if (s != null) {
            for (torrent_handle t : s.torrents.values()) {
                t.removed = true;
            }
        }
    }

    public session swig() {
        return session;
    }

    public SettingsPack settings() {
        return settings;
    }

    public TorrentHandle find(Sha1Hash hash) {
        torrent_handle t = session == null ? null : session.torrents.get(hash.toHex());
        return t == null ? null : new TorrentHandle(t);
    }

    /** Removes the torrent from the session; its files stay. */
    public void remove(TorrentHandle handle) {
        handle.swig().removed = true;
        if (session != null) {
            session.torrents.remove(handle.swig().hash, handle.swig());
        }
    }
}

// Stand-in for libtorrent's native session (jlibtorrent's swig layer): the torrents by info hash,
// the peer class filter, and alerts handed to the listeners that want them.
package com.frostwire.jlibtorrent.swig;

import com.frostwire.jlibtorrent.AlertListener;
import com.frostwire.jlibtorrent.alerts.Alert;
import com.frostwire.jlibtorrent.alerts.AlertType;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class session {
    public final Map<String, torrent_handle> torrents = new ConcurrentHashMap<>();
    private final List<AlertListener> listeners;
    private ip_filter peerClassFilter = new ip_filter();

    public session(List<AlertListener> listeners) {
        this.listeners = listeners;
    }

    public void set_peer_class_filter(ip_filter filter) {
        peerClassFilter = filter;
    }

    public ip_filter get_peer_class_filter() {
        return peerClassFilter;
    }

    /** Adds a magnet's torrent, or answers the one already running for its info hash. */
    public torrent_handle add_torrent(add_torrent_params params, error_code error) {
        if (params.savePath == null) {
            error.value = 22;
            error.message = "no save path";
            return new torrent_handle(this, params.infoHash, null);
        }
        return torrents.computeIfAbsent(params.infoHash, hash -> {
            torrent_handle torrent = new torrent_handle(this, hash, new File(params.savePath));
            Thread worker = new Thread(torrent, "torrent-" + hash.substring(0, 8));
            worker.setDaemon(true);
            worker.start();
            return torrent;
        });
    }

    public void post(AlertType type, String message) {
        Alert<Object> alert = new Alert<Object>() {
            public AlertType type() {
                return type;
            }

            public String what() {
                return type.name().toLowerCase();
            }

            public String message() {
                return message;
            }
        };
        // Each wanted listener runs synchronously on the thread that calls post, in list order.
        // jlibtorrent hands alerts to listeners from its own alert-loop thread.
        for (AlertListener listener : listeners) {
            int[] types = listener.types();
            boolean wanted = types == null;
            for (int i = 0; !wanted && i < types.length; i++) {
                wanted = types[i] == type.swig();
            }
            if (wanted) {
                listener.alert(alert);
            }
        }
    }
}

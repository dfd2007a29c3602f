// Stand-in for jlibtorrent's TorrentFlags: the flags an added torrent starts with (libtorrent's bits).
package com.frostwire.jlibtorrent;

import com.frostwire.jlibtorrent.swig.torrent_flags_t;

public final class TorrentFlags {
    public static final torrent_flags_t PAUSED = new torrent_flags_t(1L << 4);
    public static final torrent_flags_t AUTO_MANAGED = new torrent_flags_t(1L << 5);
    public static final torrent_flags_t SEQUENTIAL_DOWNLOAD = new torrent_flags_t(1L << 9);

    private TorrentFlags() {
    }
}

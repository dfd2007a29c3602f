// Stand-in for libtorrent's native add_torrent_params (jlibtorrent's swig layer): a magnet's info
// hash and name, and the folder to save into.
package com.frostwire.jlibtorrent.swig;

public final class add_torrent_params {
    public String infoHash;
    public String name;
    public String savePath;
    public torrent_flags_t flags = new torrent_flags_t(0);
}

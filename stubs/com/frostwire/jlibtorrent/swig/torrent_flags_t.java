// Stand-in for libtorrent's torrent_flags_t (jlibtorrent's swig layer): a set of flag bits.
package com.frostwire.jlibtorrent.swig;

public final class torrent_flags_t {
    public final long bits;

    public torrent_flags_t(long bits) {
        this.bits = bits;
    }

    public torrent_flags_t and_(torrent_flags_t other) {
        return new torrent_flags_t(bits & other.bits);
    }

    public torrent_flags_t inv() {
        return new torrent_flags_t(~bits);
    }
}

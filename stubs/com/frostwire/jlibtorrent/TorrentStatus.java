// Stand-in for jlibtorrent's TorrentStatus (its native library is not served): a torrent's state
// at one moment.
package com.frostwire.jlibtorrent;

public final class TorrentStatus {
    private final int peers;
    private final int rate;

    TorrentStatus(int peers, int rate) {
        this.peers = peers;
        this.rate = rate;
    }

    public int numPeers() {
        return peers;
    }

    public int numSeeds() {
        return peers;
    }

    public int downloadPayloadRate() {
        return rate;
    }
}

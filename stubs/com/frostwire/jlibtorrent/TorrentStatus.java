// Stand-in for jlibtorrent's TorrentStatus (its native library is not served): a torrent's state
// at one moment.
package com.frostwire.jlibtorrent;

public final class TorrentStatus {
    private final int peers;
    private final int rate;
    private final float progress;
    private final boolean finished;

    TorrentStatus(int peers, int rate, float progress, boolean finished) {
        this.peers = peers;
        this.rate = rate;
        this.progress = progress;
        this.finished = finished;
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

    /** The share of the wanted pieces' bytes present, 0 to 1. */
    public float progress() {
        return progress;
    }

    public boolean isFinished() {
        return finished;
    }
}

// Stand-in for jlibtorrent's TorrentHandle (its native library is not served): the app's view of
// one torrent in the stand-in session (swig torrent_handle does the work).
package com.frostwire.jlibtorrent;

import com.frostwire.jlibtorrent.swig.torrent_handle;

public final class TorrentHandle {
    private final torrent_handle t;

    public TorrentHandle(torrent_handle t) {
        this.t = t;
    }

    public torrent_handle swig() {
        return t;
    }

    public boolean isValid() {
        return !t.removed;
    }

    public Sha1Hash infoHash() {
        return new Sha1Hash(t.hash);
    }

    public String savePath() {
        return t.saveDir.getPath();
    }

    /** The metadata, or null while a magnet's is not in yet. */
    public TorrentInfo torrentFile() {
        return t.info;
    }

    public void resume() {
        t.paused = false;
    }

    public boolean havePiece(int piece) {
        synchronized (t) {
            return t.have != null && t.have[piece];
        }
    }

    public void setPieceDeadline(int piece, int deadlineMs) {
        synchronized (t) {
            t.deadlines.put(piece, System.currentTimeMillis() + deadlineMs);
        }
    }

    public void clearPieceDeadlines() {
        synchronized (t) {
            t.deadlines.clear();
        }
    }

    public void piecePriority(int piece, Priority priority) {
        synchronized (t) {
            if (t.piecePriorities != null) {
                t.piecePriorities[piece] = priority.value;
            }
        }
    }

    public Priority piecePriority(int piece) {
        synchronized (t) {
            int value = t.piecePriorities == null ? 4 : t.piecePriorities[piece];
            // Piece priorities here collapse to three levels: 0 reads back as IGNORE, 7 and above
            // as SEVEN, and anything else as NORMAL. A torrent with no metadata yet also answers
            // NORMAL, since 4 is used when there is no array. jlibtorrent's Priority has more
            // levels than this stub's three.
            return value == 0 ? Priority.IGNORE : value >= 7 ? Priority.SEVEN : Priority.NORMAL;
        }
    }

    public void filePriority(int index, Priority priority) {
        synchronized (t) {
            if (t.filePriorities != null) {
                t.filePriorities[index] = priority.value;
                filePrioritiesToPieces();
            }
        }
    }

    public void prioritizeFiles(Priority[] priorities) {
        synchronized (t) {
            if (t.filePriorities != null) {
                for (int i = 0; i < priorities.length && i < t.filePriorities.length; i++) {
                    t.filePriorities[i] = priorities[i].value;
                }
                filePrioritiesToPieces();
            }
        }
    }

    /** A piece takes the highest priority of the files it holds bytes of. */
    private void filePrioritiesToPieces() {
        FileStorage files = t.info.files();
        long length = t.info.pieceLength();
        java.util.Arrays.fill(t.piecePriorities, 0);
        for (int i = 0; i < files.numFiles(); i++) {
            if (files.fileSize(i) == 0 || files.padFileAt(i)) {
                continue;
            }
            int first = (int) (files.fileOffset(i) / length);
            int last = (int) ((files.fileOffset(i) + files.fileSize(i) - 1) / length);
            for (int p = first; p <= last; p++) {
                t.piecePriorities[p] = Math.max(t.piecePriorities[p], t.filePriorities[i]);
            }
        }
    }

    /** Bytes present per file. */
    public long[] fileProgress() {
        synchronized (t) {
            if (t.info == null) {
                return new long[0];
            }
            FileStorage files = t.info.files();
            long length = t.info.pieceLength();
            long[] done = new long[files.numFiles()];
            for (int p = 0; p < t.have.length; p++) {
                if (!t.have[p]) {
                    continue;
                }
                long start = p * length;
                long end = start + t.pieceSize(p);
                for (int i = 0; i < done.length; i++) {
                    long from = Math.max(start, files.fileOffset(i));
                    long to = Math.min(end, files.fileOffset(i) + files.fileSize(i));
                    if (from < to) {
                        done[i] += to - from;
                    }
                }
            }
            return done;
        }
    }

    public TorrentStatus status() {
        synchronized (t) {
            // This stub reports a fixed peer count of 1 once metadata is in and 0 before, and
            // TorrentStatus gives that same number as both peers and seeds. jlibtorrent reports
            // the live swarm's counts.
            return t.info == null ? new TorrentStatus(0, 0) : new TorrentStatus(1, t.paused ? 0 : t.rate);
        }
    }
}

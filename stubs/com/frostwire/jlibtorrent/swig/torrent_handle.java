// Stand-in for libtorrent's native torrent (jlibtorrent's swig torrent_handle). It has one peer,
// the seed folder that the system property jlibtorrent.seeds names: a magnet's metadata comes from
// the .torrent file there with the same info hash, and its pieces from the files there (laid out
// as the torrent names them), each checked against its SHA-1 before it is written to the save
// folder. Pieces with a deadline come first (earliest first), then the highest priority, then the
// lowest index; a piece of priority 0 is not fetched. jlibtorrent.pieceDelayMs (10 by default) paces the pieces.
package com.frostwire.jlibtorrent.swig;

import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.alerts.AlertType;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class torrent_handle implements Runnable {
    public final session session;
    public final String hash;
    public final File saveDir;
    public volatile TorrentInfo info;
    public volatile boolean removed;
    public volatile boolean paused;
    public volatile int rate;
    public int[] piecePriorities;
    public int[] filePriorities;
    public boolean[] have;
    public final Map<Integer, Long> deadlines = new HashMap<>();

    torrent_handle(session session, String hash, File saveDir) {
        this.session = session;
        this.hash = hash;
        this.saveDir = saveDir;
        this.removed = saveDir == null;
    }

    @Override
    public void run() {
        long delay = Long.getLong("jlibtorrent.pieceDelayMs", 10L);
        try {
            while (!removed && info == null) {
                TorrentInfo found = findMetadata();
                if (found == null) {
                    Thread.sleep(100);
                    continue;
                }
                synchronized (this) {
                    piecePriorities = new int[found.numPieces()];
                    Arrays.fill(piecePriorities, 4);
                    filePriorities = new int[found.files().numFiles()];
                    Arrays.fill(filePriorities, 4);
                    have = new boolean[found.numPieces()];
                    info = found;
                }
                session.post(AlertType.METADATA_RECEIVED, "metadata received: " + found.name());
            }
            while (!removed) {
                int piece = nextPiece();
                if (piece < 0) {
                    rate = 0;
                    Thread.sleep(20);
                    continue;
                }
                long started = System.nanoTime();
                if (!fetch(piece)) {
                    Thread.sleep(100);
                    continue;
                }
                Thread.sleep(delay);
                long nanos = Math.max(1L, System.nanoTime() - started);
                rate = (int) Math.min(Integer.MAX_VALUE, pieceSize(piece) * 1_000_000_000L / nanos);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private TorrentInfo findMetadata() {
        String seeds = System.getProperty("jlibtorrent.seeds");
        File[] files = seeds == null ? null : new File(seeds).listFiles((dir, name) -> name.endsWith(".torrent"));
        if (files == null) {
            return null;
        }
        for (File file : files) {
            try {
                TorrentInfo candidate = new TorrentInfo(Files.readAllBytes(file.toPath()));
                if (candidate.infoHash().toHex().equals(hash)) {
                    return candidate;
                }
            } catch (Exception ignored) {
                // not a torrent file
            }
        }
        return null;
    }

    private synchronized int nextPiece() {
        if (paused || info == null) {
            return -1;
        }
        int best = -1;
        for (int i = 0; i < have.length; i++) {
            if (have[i] || piecePriorities[i] == 0) {
                continue;
            }
            if (best < 0) {
                best = i;
                continue;
            }
            Long d = deadlines.get(i);
            Long bestD = deadlines.get(best);
            if (d != null ? bestD == null || d < bestD : bestD == null && piecePriorities[i] > piecePriorities[best]) {
                best = i;
            }
        }
        return best;
    }

    public long pieceSize(int piece) {
        long start = (long) piece * info.pieceLength();
        return Math.min(info.pieceLength(), info.totalSize() - start);
    }

    /** Reads a piece from the seed folder, checks its hash and writes it; false if the seed lacks it. */
    private boolean fetch(int piece) {
        FileStorage files = info.files();
        long start = (long) piece * info.pieceLength();
        byte[] data = new byte[(int) pieceSize(piece)];
        File seeds = new File(System.getProperty("jlibtorrent.seeds", "."));
        try {
            for (int i = 0; i < files.numFiles(); i++) {
                long from = Math.max(start, files.fileOffset(i));
                long to = Math.min(start + data.length, files.fileOffset(i) + files.fileSize(i));
                if (from >= to || files.padFileAt(i)) {
                    continue;
                }
                try (RandomAccessFile in = new RandomAccessFile(new File(seeds, files.filePath(i)), "r")) {
                    in.seek(from - files.fileOffset(i));
                    in.readFully(data, (int) (from - start), (int) (to - from));
                }
            }
            if (!Arrays.equals(MessageDigest.getInstance("SHA-1").digest(data), info.hashForPiece(piece))) {
                return false;
            }
            for (int i = 0; i < files.numFiles(); i++) {
                long from = Math.max(start, files.fileOffset(i));
                long to = Math.min(start + data.length, files.fileOffset(i) + files.fileSize(i));
                if (from >= to || files.padFileAt(i)) {
                    continue;
                }
                File target = new File(saveDir, files.filePath(i));
                target.getParentFile().mkdirs();
                try (RandomAccessFile out = new RandomAccessFile(target, "rw")) {
                    out.seek(from - files.fileOffset(i));
                    out.write(data, (int) (from - start), (int) (to - from));
                }
            }
        } catch (Exception e) {
            return false;
        }
        synchronized (this) {
            have[piece] = true;
            deadlines.remove(piece);
        }
        return true;
    }
}

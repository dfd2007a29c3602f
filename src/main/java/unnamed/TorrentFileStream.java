/*
 * Streams one file of a torrent by steering jlibtorrent piece priorities and deadlines. The
 * constructor works out the file's piece span, a prefetch window size, priority pieces covering
 * the file head and a window after the start position, and tail pieces covering the last 8 MiB. It
 * then sets staggered deadlines on those pieces and, in sequential mode, opens the first prefetch
 * window. prioritizePieces moves that window, and its callers record the new start in
 * currentPiece. close sets stopped and clears deadlines. getStreamStatus returns a zeroed state
 * from then on, or whenever the handle is invalid.
 */
package unnamed;

import android.net.Uri;

import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.TorrentStatus;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TorrentFileStream {

    public final TorrentHandle torrentHandle;
    public final int fileIndex;
    public final File file;
    public final boolean sequential;
    public final String fileName;
    public final boolean flag;
    public final String infoHash;
    public final String name;
    public final long fileSize;
    public final Uri uri;
    public final long pieceLength;
    public final long fileOffset;
    public final int firstPiece;
    public final int lastPiece;
    public final int prefetchPieces;
    public final long durationSeconds;
    public final List PriorityRanges;
    public final Set deadlinePieces;
    /**
     * Start of the current prefetch window, or -1 before any window is opened.
     */
    public volatile int currentPiece;
    public volatile boolean stopped;
    public volatile long lastAccessMillis;

    public TorrentFileStream(TorrentHandle torrentHandle, TorrentInfo info, int fileIndex, File file, Long duration, float startFraction, String fileName, boolean flag, int defaults) {
        // Bits of defaults: 128 discards the given fileName, 16 enables sequential mode, and 256
        // forces flag to false.
        fileName = (defaults & 128) != 0 ? "" : fileName;
        List tailPieces = e31.a;
        torrentHandle.getClass();
        fileName.getClass();
        boolean sequentialFlag = (defaults & 16) != 0;
        boolean flagValue = (defaults & 256) != 0 ? false : flag;

        this.torrentHandle = torrentHandle;
        this.fileIndex = fileIndex;
        this.file = file;
        this.sequential = sequentialFlag;
        this.fileName = fileName;
        this.flag = flagValue;
        String hashHex = torrentHandle.infoHash().toHex();
        hashHex.getClass();
        this.infoHash = hashHex;

        String name = file.getName();
        name.getClass();
        this.name = name;

        this.fileSize = info.files().fileSize(fileIndex);
        Uri parse = Uri.parse("torrent://" + this.infoHash + "/" + fileIndex);
        parse.getClass();
        this.uri = parse;
        this.pieceLength = info.pieceLength();
        this.fileOffset = info.files().fileOffset(fileIndex);
        // For example, with 1,048,576-byte pieces, offset 3,000,000 and size 10,000,000, the first
        // piece is 2 and the last piece is 12,999,999 / 1,048,576 = 12.
        this.firstPiece = (int) (this.fileOffset / this.pieceLength);
        long lastByte = this.fileSize - 1L;
        this.lastPiece = (int) ((this.fileOffset + lastByte) / this.pieceLength);

        // A size-based byte count is bounded by RangeUtils.f and then rounded up to whole pieces.
        // For example, 40,000,000 bytes over 4,194,304-byte pieces gives 10.
        this.prefetchPieces = (int) ((RangeUtils.f(this.fileSize / 240L * 105L / 100L, 35232153L, 281857228L) + this.pieceLength - 1L) / this.pieceLength);

        long pieceSizeLong = this.pieceLength;
        // A null or non-positive duration falls back to 7200. For example, 720,000,000 bytes over
        // 7200 gives 100,000.
        long secondsV = duration != null && duration.longValue() > 0L ? duration.longValue() : 7200L;
        this.durationSeconds = this.fileSize / secondsV;
        long fileSizeV = this.fileSize;
        List priorityList;
        // An empty file or a zero piece length skips the range math entirely, which also avoids
        // dividing by zero.
        if (fileSizeV > 0L && pieceSizeLong > 0L) {
            int mappedStartPiece = (int) (this.fileOffset / pieceSizeLong);
            int mappedEndPiece = (int) ((lastByte + this.fileOffset) / pieceSizeLong);
            long durationSecondsV = duration != null && duration.longValue() > 0L ? duration.longValue() : 7200L;
            long bytesPerSecond = this.fileSize / durationSecondsV;

            // The start fraction is bounded to 0 through 1 and capped at the last byte. For
            // example, 0.5 of 10,000,000 bytes gives byte 5,000,000.
            long startByte = (long) (RangeUtils.d(startFraction, 0.0F, 1.0F) * this.fileSize);
            if (startByte > lastByte) {
                startByte = lastByte;
            }
            // For example, 100,000 bytes per second gives 1,575,000 bytes before RangeUtils.f
            // bounds it.
            long window = RangeUtils.f(bytesPerSecond * 15750L / 1000L, 17616076L, 52848230L);

            // Head of the file (up to 8 MiB) and a window after the start position
            RangeBuilder rangeBuilder = new RangeBuilder();
            CollectionOps.g0(rangeBuilder, new PieceRange(mappedStartPiece, Math.min(mappedEndPiece,
                    (int) ((Math.min(this.fileSize, 8388608L) - 1L + this.fileOffset) / pieceSizeLong)), 1));
            // The window runs from the piece holding startByte to the piece holding startByte plus
            // window, capped at the file's last byte.
            CollectionOps.g0(rangeBuilder, new PieceRange((int) ((this.fileOffset + startByte) / pieceSizeLong), (int) ((Math.min(lastByte, startByte + window) + this.fileOffset) / pieceSizeLong), 1));
            priorityList = ListUtils.D0(SetOps.c(rangeBuilder));
        } else {
            priorityList = tailPieces;
        }

        this.PriorityRanges = priorityList;
        if (fileSizeV > 0L && pieceSizeLong > 0L) {
            int mappedStartPiece = (int) (this.fileOffset / pieceSizeLong);
            int mappedEndPiece = (int) ((lastByte + this.fileOffset) / pieceSizeLong);
            // Last 8 MiB of the file
            tailPieces = ListUtils.K0(new PieceRange(Math.max(mappedStartPiece,
                (int) ((Math.max(0L, this.fileSize - 8388608L) + this.fileOffset) / pieceSizeLong)), mappedEndPiece, 1));
        }
        // Priority and tail pieces together. prioritizePieces does not set these pieces to IGNORE
        // and raises them back to SEVEN.
        this.deadlinePieces = ListUtils.O0(ListUtils.z0(this.PriorityRanges, tailPieces));
        this.currentPiece = -1;

        // Deadlines are staggered by 100 ms per piece
        Iterator iterator = ListUtils.K0(ListUtils.N0(ListUtils.z0(tailPieces, this.PriorityRanges))).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index becomes negative only through int overflow, and that path calls ListFactory.a0
            // and throws.
            if (index < 0) {
                ListFactory.a0();
                throw null;
            }
            this.torrentHandle.setPieceDeadline(((Number) next).intValue(), index * 100);
            index = nextIndex;
        }
        if (this.sequential) {
            // Opens the window at the first priority piece, or at firstPiece when ListUtils.y0
            // returns null.
            Integer first = (Integer) ListUtils.y0(this.PriorityRanges);
            int startPiece = first != null ? first : this.firstPiece;
            prioritizePieces(startPiece);
            this.currentPiece = startPiece;
        }
    }

    /**
     * Sets the new window to start through min(lastPiece, start + prefetchPieces - 1). On the
     * first call, every file piece outside it is set to IGNORE. Later calls set to IGNORE only the
     * pieces of the old window that fall outside the new one. For example, with prefetch 10,
     * current 20 and start 25, pieces 20 to 24 are ignored and pieces 25 to 34 get SEVEN. Pieces
     * in deadlinePieces are skipped by both ignore passes. currentPiece is not updated here.
     */
    public final void prioritizePieces(int start) {
        int end = Math.min(this.lastPiece, (start + this.prefetchPieces) - 1);
        int current = this.currentPiece;
        int previousEnd = current >= 0 ? Math.min(this.lastPiece, (current + this.prefetchPieces) - 1) : -1;
        if (current < 0) {
            int piece = this.firstPiece;
            int last = this.lastPiece;
            if (piece <= last) {
                while (true) {
                    if (start > piece || piece > end) {
                        if (!this.deadlinePieces.contains(Integer.valueOf(piece))) {
                            this.torrentHandle.piecePriority(piece, Priority.IGNORE);
                        }
                    }
                    if (piece == last) {
                        break;
                    }
                    piece++;
                }
            }
        } else if (current <= previousEnd) {
            while (true) {
                if (start > current || current > end) {
                    if (!this.deadlinePieces.contains(Integer.valueOf(current))) {
                        this.torrentHandle.piecePriority(current, Priority.IGNORE);
                    }
                }
                if (current == previousEnd) {
                    break;
                }
                current++;
            }
        }
        // When start is beyond lastPiece, end is smaller than start and nothing is raised.
        if (start <= end) {
            while (true) {
                this.torrentHandle.piecePriority(start, Priority.SEVEN);
                if (start == end) {
                    break;
                } else {
                    start++;
                }
            }
        }
        // Any deadline piece left at IGNORE, for example by the engine, is raised back to SEVEN.
        Iterator it = this.deadlinePieces.iterator();
        while (it.hasNext()) {
            int piece = ((Number) it.next()).intValue();
            if (this.torrentHandle.piecePriority(piece) == Priority.IGNORE) {
                this.torrentHandle.piecePriority(piece, Priority.SEVEN);
            }
        }
    }

    public final void close() {
        // Set before the deadlines are cleared, so that status calls already see the stream as
        // closed. Errors while clearing are swallowed, so close does not throw.
        this.stopped = true;
        try {
            if (this.torrentHandle.isValid()) {
                this.torrentHandle.clearPieceDeadlines();
            }
        } catch (Throwable unused) {
        }
    }

    public final TorrentState getStreamStatus() {
        try {
            if (this.stopped || !this.torrentHandle.isValid()) {
                // This is caught by the outer handler, which turns it into a zeroed TorrentState.
                throw new IOException("Torrent stream closed");
            }
            try {
                TorrentStatus status = this.torrentHandle.status();
                List list = this.PriorityRanges;
                // When there are no priority pieces, progress is measured on the list from
                // ListFactory.I(firstPiece).
                if (list.isEmpty()) {
                    list = ListFactory.I(this.firstPiece);
                }
                int havePieces = 0;
                if (!list.isEmpty()) {
                    Iterator it = list.iterator();
                    int count = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int piece = ((Number) next).intValue();
                        // The count is checked for int overflow, which calls ListFactory.Z and
                        // throws.
                        if (this.torrentHandle.havePiece(piece) && (count = count + 1) < 0) {
                            ListFactory.Z();
                            throw null;
                        }
                    }
                    havePieces = count;
                }
                // For example, 6 of 24 priority pieces downloaded give 0.25.
                float progress = (float) havePieces / list.size();
                return new TorrentState(status.numPeers(), status.numSeeds(), status.downloadPayloadRate(), progress, Long.valueOf(this.durationSeconds));
            } catch (RuntimeException e) {
                throw new IOException("Torrent stream closed", e);
            }
        } catch (IOException unused) {
            return new TorrentState(0, 0, 0);
        }
    }
}

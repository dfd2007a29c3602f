/*
 * Media data source that streams one file of a torrent while it downloads. open finds a registered
 * TorrentFileStream by the URI host, checks the file index in the last path segment, and sets the
 * position and remaining length. read maps the position to a piece, sets download deadlines for
 * missing pieces ahead, waits for the current piece and then reads from the partly written file on
 * disk. The RandomAccessFile is opened lazily on the first read and released in close, which also
 * ends the transfer if open succeeded.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.Objects;

public final class TorrentDataSource extends BaseDataSource {

    public final TorrentEngine torrentRegistry;

    public Uri                 uri;

    public TorrentFileStream   file;

    public RandomAccessFile    randomAccessFile;

    /**
     * Absolute byte offset within the file where the next read starts.
     */
    public long                position;

    /**
     * Bytes still allowed for the current DataSpec; once it reaches 0, read reports end of input
     * with -1.
     */
    public long                bytesRemaining;

    /**
     * Set when open succeeds, so that close calls transferEnded only once per open.
     */
    public boolean             opened;

    public TorrentDataSource( TorrentEngine torrentRegistry ) {
        super( true );
        this.torrentRegistry = Objects.requireNonNull( torrentRegistry );
    }

    @Override
    public long open( DataSpec dataSpec ) throws DataSourceException {
        // The uri is stored before the lookup, so getUri reports it even when open throws.
        this.uri = dataSpec.uri;
        transferInitializing( dataSpec );

        // Streams are registered by host; the last path segment has to match the file index
        Uri streamUri = dataSpec.uri;
        TorrentFileStream found = (TorrentFileStream) torrentRegistry.streams.get( streamUri.getHost() );
        if( found != null && !found.stopped ) {
            String lastPathSegment = streamUri.getLastPathSegment();
            if( lastPathSegment != null ) {
                Integer index = StringParsing.toIntOrNull( lastPathSegment );
                if( index == null || index.intValue() != found.fileIndex ) {
                    found = null;
                }
            } else {
                found = null;
            }
        } else {
            found = null;
        }
        // Reached when no stream is found, the stream is stopped, the last segment is missing, or
        // the segment does not parse to the stream's fileIndex. For example, path /3 matches only
        // a stream whose fileIndex is 3.
        if( found == null ) {
            throw new DataSourceException( 2005 );
        }

        long start = dataSpec.position;
        // A start exactly at fileSize is allowed, and with no length given it leaves zero bytes
        // remaining.
        if( start > found.fileSize ) {
            throw new DataSourceException( 2008 );
        }

        this.file = found;
        this.position = start;
        // A length of -1 means the rest of the file: fileSize 1000 with position 400 gives 600.
        this.bytesRemaining = dataSpec.length == -1L ? found.fileSize - start
                                                     : dataSpec.length;
        this.opened = true;
        transferStarted( dataSpec );

        return bytesRemaining;
    }

    @Override
    public int read( @SuppressWarnings( "NullableProblems" ) byte[] buffer,
                     int offset,
                     int length )
    throws IOException {
        Objects.requireNonNull( buffer );
        // A zero-length request returns 0 before the end-of-input check.
        if( length == 0 ) {
            return 0;
        }
        if( bytesRemaining == 0 ) {
            return -1;
        }
        TorrentFileStream stream = this.file;
        if( stream == null ) {
            Assertions.failRequire( "Required value was null." );
            return 0;
        }
        long pos = position;
        // toRead never exceeds length, so the int cast keeps its value.
        int toRead = (int) Math.min( length, bytesRemaining );
        // The piece comes from the file's absolute offset in the torrent: fileOffset 1000,
        // position 500 and pieceLength 1024 give 1500 / 1024 = piece 1.
        int piece = (int) ( ( stream.fileOffset + pos ) / stream.pieceLength );
        // Free-space check for sequential streams, at most once every 10 s
        if( stream.sequential ) {
            long now = System.currentTimeMillis();
            if( now - stream.lastAccessMillis >= 10_000 ) {
                stream.lastAccessMillis = now;
                File dir = stream.file.getParentFile();
                if( dir != null ) {
                    long free = dir.getUsableSpace();
                    // A free-space value below 1 skips the check, as File.getUsableSpace returns 0
                    // when it cannot tell. Below 150 MiB the read fails, and the message reports
                    // free space in whole MB through the shift by 20.
                    if( free >= 1 && free < 150L * 1024 * 1024 ) {
                        throw new IOException( "No space left for the stream of "
                                               + stream.infoHash + ": " + ( free >> 20 ) + " MB free" );
                    }
                }
            }
        }
        // Libtorrent calls fail once the handle is invalidated; such failures
        // are reported as an IOException.
        if( stream.stopped || !stream.torrentHandle.isValid() ) {
            Errors.illegalState( "Torrent stream closed" );
            return 0;
        }
        try {
            // Deadlines are reset only when the read moves to another piece; reads within the
            // current piece go straight to waiting.
            if( piece != stream.currentPiece ) {
                // Deadlines are dropped only when the read position leaves the current window
                if( stream.currentPiece < 0 || piece <= stream.currentPiece
                    || piece >= stream.currentPiece + stream.prefetchPieces ) {
                    // Example: with current piece 10 and a window of 5, moving to 11 through 14
                    // keeps the deadlines, while moving to 9 or 15 clears them; a negative
                    // currentPiece always clears them.
                    stream.torrentHandle.clearPieceDeadlines();
                }
                if( stream.sequential ) {
                    stream.prioritizePieces( piece );
                }
                stream.currentPiece = piece;
                // Missing pieces ahead get deadlines 300 ms apart, the current one first
                int window = stream.prefetchPieces;
                for( int i = 0; i < window; i++ ) {
                    // Pieces past lastPiece are never requested: piece 8 with a window of 4 and
                    // lastPiece 9 covers pieces 8 and 9, with deadlines of 0 and 300 ms if they
                    // are missing.
                    int p = piece + i;
                    if( p > stream.lastPiece ) break;
                    if( !stream.torrentHandle.havePiece( p ) ) {
                        stream.torrentHandle.setPieceDeadline( p, i * 300 );
                    }
                }
            }
        } catch( RuntimeException e ) {
            throw new IOException( "Torrent stream closed", e );
        }
        // Block until the containing piece has downloaded, for at most 90 s
        long givingUp = System.currentTimeMillis() + 90_000;
        // The loop also ends if the stream stops or the handle becomes invalid while waiting,
        // falling through to the illegal-state call after it.
        while( !stream.stopped && stream.torrentHandle.isValid() ) {
            boolean have;
            try {
                have = stream.torrentHandle.havePiece( piece );
            } catch( RuntimeException e ) {
                throw new IOException( "Torrent stream closed", e );
            }
            if( !have ) {
                // The 90 s limit is checked only while the piece is missing, polling every 50 ms.
                if( System.currentTimeMillis() > givingUp ) {
                    throw new IOException( "No data for piece " + piece
                                           + " of " + stream.infoHash );
                }
                try {
                    Thread.sleep( 50 );
                } catch( InterruptedException e ) {
                    // The interrupt flag is restored before converting to InterruptedIOException,
                    // so callers can still see it.
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException();
                }
                continue;
            }
            // After the increment, piece * pieceLength is the absolute offset where the piece
            // being read ends.
            piece++;
            // Read no further than the end of this piece and the end of the file
            int bytesAvailable = (int) Math.min( toRead,
                                                 Math.min( piece * stream.pieceLength - stream.fileOffset - pos,
                                                           stream.fileSize - pos ) );
            RandomAccessFile raf = this.randomAccessFile;
            if( raf == null ) {
                raf = new RandomAccessFile( stream.file, "r" );
                this.randomAccessFile = raf;
            }
            // The handle is kept across calls, so each read seeks to the current position first.
            raf.seek( position );
            int n = raf.read( buffer, offset, bytesAvailable );
            // Reaching the end of the on-disk file returns -1 and leaves position and
            // bytesRemaining unchanged.
            if( n < 0 ) {
                return -1;
            }
            position = pos + n;
            bytesRemaining -= n;
            bytesTransferred( n );
            return n;
        }
        Errors.illegalState( "Torrent stream closed" );
        return 0;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        file = null;
        try {
            // The finally block drops the handle and runs transferEnded even when closing the file
            // throws.
            if( randomAccessFile != null ) randomAccessFile.close();
        } finally {
            randomAccessFile = null;
            if( opened ) {
                opened = false;
                transferEnded();
            }
        }
    }
}

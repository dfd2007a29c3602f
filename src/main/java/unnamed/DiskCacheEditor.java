/*
 * Writes one cache file at a time for a FileCache. open reserves space and creates a new file in a
 * random subdirectory, and bytes then go to outputStream. commit flushes and closes the stream,
 * then adds the file to the cache index as a span. Index and directory work runs under the cache's
 * monitor; opening streams happens outside it.
 */
package unnamed;

import androidx.media3.common.C;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DiskCacheEditor {
    public final FileCache cache;
    public ReusableOutputStream bufferedStream;
    public long bytesWritten;
    /**
     * Bytes of the request covered before this file; open adds it to the request position and
     * subtracts it from the remaining length.
     */
    public long fileOffset;
    public DataRequest dataSpec;
    public final long maxFileSize;
    public File file;
    public OutputStream outputStream;
    public long maxChunkSize;

    public DiskCacheEditor(FileCache cache) {
        cache.getClass();
        this.cache = cache;
        this.maxFileSize = 5242880L;
    }

    public final void commit() throws IOException {
        OutputStream outputStream = this.outputStream;
        if (outputStream == null) {
            return;
        }
        // If flushing fails, the stream is closed, the fields are cleared and the partial file is
        // deleted before the error is rethrown.
        try {
            outputStream.flush();
        } catch (Throwable th) {
            Constants.closeSilently(this.outputStream);
            this.outputStream = null;
            File failedFile = this.file;
            this.file = null;
            failedFile.delete();
            throw th;
        }
        Constants.closeSilently(this.outputStream);
        this.outputStream = null;
        File file = this.file;
        // The fields are cleared before the lock is taken, so a repeated commit returns early at
        // the null check.
        this.file = null;
        FileCache cache = this.cache;
        long written = this.bytesWritten;
        synchronized (cache) {
            if (file.exists()) {
                // An empty file is deleted instead of being added as a span.
                if (written == 0) {
                    file.delete();
                    return;
                }
                CacheFileSpan span = CacheFileSpan.fromFile(file, written, C.TIME_UNSET, cache.index);
                span.getClass();
                CacheContent content = cache.index.lookup(span.key);
                content.getClass();
                long position = span.position;
                long length = span.length;
                ErrorLog.check(content.isLocked(position, length));
                long contentLength = MetadataUtils.contentLength(content.metadata);
                // -1 marks an unknown content length; only a known length bounds the end of the
                // span.
                if (contentLength != -1) {
                    ErrorLog.check(position + length <= contentLength);
                }
                if (cache.metadata != null) {
                    String name = file.getName();
                    try {
                        cache.metadata.record(span.length, span.timestamp, name);
                    } catch (IOException e) {
                        throw new CacheIoException(e);
                    }
                }
                // The span is added and the index stored under the same lock; notifyAll then wakes
                // threads waiting on the cache monitor.
                cache.addSpan(span);
                try {
                    cache.index.store();
                } catch (IOException e2) {
                    throw new CacheIoException(e2);
                }
                cache.notifyAll();
            }
        }
    }

    public final void open(DataRequest request) throws FileNotFoundException, CacheIoException {
        long min;
        long length = request.length;
        // An unknown request length (-1) stays -1, which skips the space reservation below.
        // Otherwise this is the rest of the request capped at maxChunkSize: length 1000,
        // fileOffset 200 and maxChunkSize 512 give 512.
        if (length == -1) {
            min = -1;
        } else {
            min = Math.min(length - this.fileOffset, this.maxChunkSize);
        }
        FileCache cache = this.cache;
        String key = request.key;
        String info = Constants.info;
        long position = request.position + this.fileOffset;
        File newFile;
        synchronized (cache) {
            cache.ensureInitialized();
            CacheContent content = cache.index.lookup(key);
            ErrorLog.check(content.isLocked(position, min));
            // A missing cache directory is recreated and the cache reloaded before a file is
            // placed in it.
            if (!cache.directory.exists()) {
                FileCache.createDirectory(cache.directory);
                cache.reload();
            }
            SpaceEvictor evictor = cache.evictor;
            if (min != -1) {
                evictor.reserve(cache, min);
            }
            // Files are spread over subdirectories named 0 to 9, picked at random.
            File subdirectory = new File(cache.directory, Integer.toString(cache.random.nextInt(10)));
            if (!subdirectory.exists()) {
                FileCache.createDirectory(subdirectory);
            }
            long currentTimeMillis = System.currentTimeMillis();
            newFile = CacheFileSpan.newFile(subdirectory, content.id, position, currentTimeMillis);
        }
        this.file = newFile;
        FileOutputStream fileOutputStream = new FileOutputStream(this.file);
        // The buffered stream is made once, then reset onto each new file stream, so one instance
        // serves every open call.
        ReusableOutputStream stream = this.bufferedStream;
        if (stream == null) {
            this.bufferedStream = new ReusableOutputStream(fileOutputStream, 20480);
        } else {
            stream.reset(fileOutputStream);
        }
        this.outputStream = this.bufferedStream;
        this.bytesWritten = 0;
    }
}

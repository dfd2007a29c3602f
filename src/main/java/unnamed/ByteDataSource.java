/*
 * Serves a fixed byte array to MediaDataSource readers: readAt copies from any position, getSize
 * reports the array length, and close has nothing to release.
 */
package unnamed;

import android.media.MediaDataSource;

/** A MediaDataSource over a byte array, for probing a downloaded segment (AppCoroutine label 21). */
public final class ByteDataSource extends MediaDataSource {
    public final byte[] data;

    public ByteDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // A position at or past the end returns -1, the end-of-stream mark.
        if (position >= data.length) {
            return -1;
        }
        // Clamps to the bytes left; for example, 100 bytes read at position 90 with size 32 copy
        // 10.
        int count = (int) Math.min(size, data.length - position);
        System.arraycopy(data, (int) position, buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return data.length;
    }

    @Override
    public void close() {
    }
}

// Stand-in for media3's ParsableByteArray under the renamed name ParsableBytes: the library's own
// array does the reading; data, position and limit mirror it for the copies that read them.
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class ParsableBytes {
    private final ParsableByteArray bytes;
    public byte[] data;
    public int position;
    public int limit;

    public ParsableBytes() {
        this(0);
    }

    public ParsableBytes(int size) {
        bytes = new ParsableByteArray(size);
        sync();
    }

    private void sync() {
        data = bytes.getData();
        position = bytes.getPosition();
        limit = bytes.limit();
    }

    /**
     * Takes the limit before the array, the reverse of ParsableByteArray.reset(byte[], int); like
     * that method, it resets the read position to 0.
     */
    public void reset(int limit, byte[] data) {
        bytes.reset(data, limit);
        sync();
    }

    public void setPosition(int position) {
        bytes.setPosition(position);
        sync();
    }

    public void setLimit(int limit) {
        bytes.setLimit(limit);
        sync();
    }

    public int bytesLeft() {
        return bytes.bytesLeft();
    }

    public void skipBytes(int count) {
        bytes.skipBytes(count);
        sync();
    }

    public int readUnsignedShort() {
        int value = bytes.readUnsignedShort();
        sync();
        return value;
    }

    public int readUnsignedInt24() {
        int value = bytes.readUnsignedInt24();
        sync();
        return value;
    }

    public int readSynchsafeInt() {
        int value = bytes.readSynchSafeInt();
        sync();
        return value;
    }
}

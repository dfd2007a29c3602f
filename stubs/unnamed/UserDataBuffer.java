// Stand-in for media3's NalUnitTargetBuffer under the renamed name UserDataBuffer (the user-data
// unit of an MPEG-2 stream): endUnit starts gathering a unit of the type, isComplete ends it.
package unnamed;

import java.util.Arrays;

public final class UserDataBuffer {
    private final int targetType;
    private boolean filling;
    private boolean completed;
    public byte[] data = new byte[128];
    public int length;

    public UserDataBuffer(int targetType) {
        this.targetType = targetType;
        data[2] = 1;
    }

    public void reset() {
        filling = false;
        completed = false;
    }

    public void endUnit(int type) {
        filling = type == targetType;
        if (filling) {
            length = 3;
            completed = false;
        }
    }

    public void append(byte[] newData, int offset, int limit) {
        if (!filling) {
            return;
        }
        int readLength = limit - offset;
        if (data.length < length + readLength) {
            data = Arrays.copyOf(data, (length + readLength) * 2);
        }
        System.arraycopy(newData, offset, data, length, readLength);
        length += readLength;
    }

    public boolean isComplete(int discardPadding) {
        if (!filling) {
            return false;
        }
        length -= discardPadding;
        filling = false;
        completed = true;
        return true;
    }
}

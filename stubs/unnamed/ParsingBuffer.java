// Stand-in for H262Reader's CsdBuffer under the renamed name ParsingBuffer: the sequence header
// bytes gathered so far.
package unnamed;

import java.util.Arrays;

public final class ParsingBuffer {
    public static final byte[] START_CODE_PREFIX = {0, 0, 1};
    public boolean isFilling;
    public int length;
    public int sequenceStart;
    public byte[] data;

    public void append(byte[] newData, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int readLength = limit - offset;
        if (data.length < length + readLength) {
            data = Arrays.copyOf(data, (length + readLength) * 2);
        }
        System.arraycopy(newData, offset, data, length, readLength);
        length += readLength;
    }
}

// Stand-in for kotlinx.serialization.json.internal.JsonToStringWriter under the renamed name
// CharWriter: a growable char buffer, taken from and given back to CharBufferPool.
package unnamed;

import java.util.Arrays;

public final class CharWriter {
    public final byte kind;
    public final boolean flag;
    public char[] buffer;
    public int size;

    public CharWriter(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void write(String text) {
        int needed = size + text.length();
        if (needed > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(needed, buffer.length * 2));
        }
        text.getChars(0, text.length(), buffer, size);
        size = needed;
    }

    public void release() {
        CharBufferPool.INSTANCE.release(buffer);
    }

    @Override
    public String toString() {
        return new String(buffer, 0, size);
    }
}

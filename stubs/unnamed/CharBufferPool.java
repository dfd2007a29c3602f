// Stand-in for kotlinx.serialization.json.internal.CharArrayPool under the renamed name
// CharBufferPool: keeps released buffers, up to about a million chars in all, for reuse.
package unnamed;

public final class CharBufferPool {
    public static final CharBufferPool INSTANCE = new CharBufferPool();
    private static final int MAX_CHARS = 1024 * 1024;
    public final BufferDeque buffers = new BufferDeque();
    public int count;

    public void release(char[] buffer) {
        synchronized (this) {
            if (count + buffer.length < MAX_CHARS) {
                count += buffer.length;
                buffers.addLast(buffer);
            }
        }
    }
}

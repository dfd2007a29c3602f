// Stand-in for media3's ReusableBufferedOutputStream under the renamed name ReusableOutputStream: a
// buffered stream whose target can be swapped.
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableOutputStream extends BufferedOutputStream {
    public ReusableOutputStream(OutputStream out, int size) {
        super(out, size);
    }

    public void reset(OutputStream out) {
        try {
            flush();
        } catch (IOException e) {
            // the old target is dropped either way, as the library's reset does
        }
        this.out = out;
        this.count = 0;
    }
}

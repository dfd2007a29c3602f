// Stand-in for media3's Cache.CacheException under the renamed name CacheIoException.
package unnamed;

import java.io.IOException;

public class CacheIoException extends IOException {
    public CacheIoException(Throwable cause) {
        super(cause);
    }
}

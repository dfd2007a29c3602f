// Stand-in for media3's IllegalSeekPositionException under the renamed name ExtractorStateException.
package unnamed;

import java.io.IOException;

public class ExtractorStateException extends IOException {
    public ExtractorStateException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for media3's DataSourceException under the renamed name SourceReadException: its
// PlaybackException error code.
package unnamed;

import java.io.IOException;

public class SourceReadException extends IOException {
    public final int errorCode;

    public SourceReadException(int errorCode) {
        this.errorCode = errorCode;
    }
}

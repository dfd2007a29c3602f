// Stand-in for media3's DataSourceException as an extractor read throws it under the renamed name DataReadException.
package unnamed;

import java.io.IOException;

public class DataReadException extends IOException {
    public DataReadException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for media3's LoadErrorHandlingPolicy.LoadErrorInfo under the renamed name
// LoadEventInfo: the load's error and how many errors it had.
package unnamed;

import java.io.IOException;

public final class LoadEventInfo {
    public final IOException exception;
    public final int errorCount;

    public LoadEventInfo(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}

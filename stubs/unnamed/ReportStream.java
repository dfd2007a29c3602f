// Stand-in for ktor's RequestError hook (HttpCallValidator) under the renamed name ReportStream.
package unnamed;

import io.ktor.client.plugins.RequestError;
import io.ktor.client.plugins.api.ClientHook;

public final class ReportStream {
    public static final ClientHook REQUEST_ERROR = RequestError.INSTANCE;

    private ReportStream() {
    }
}

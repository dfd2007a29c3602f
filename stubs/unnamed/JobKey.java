// Stand-in for ktor client plugin hooks under the renamed name JobKey: Send, ReceiveError and the
// request-render hook of HttpPlainText (RenderRequestHook).
package unnamed;

import io.ktor.client.plugins.ReceiveError;
import io.ktor.client.plugins.RenderRequestHook;
import io.ktor.client.plugins.api.ClientHook;
import io.ktor.client.plugins.api.Send;

public final class JobKey {
    public static final ClientHook SEND = Send.INSTANCE;
    public static final ClientHook RECEIVE_ERROR = ReceiveError.INSTANCE;
    public static final ClientHook REQUEST = RenderRequestHook.INSTANCE;

    /** Alignment.TopStart, Box's default (the plain renderer places nothing). */
    public static final Object defaultAlignment = "TopStart";

    private JobKey() {
    }
}
